/*
 * Builds the transparency title in the helixtext style, fetching 'ringTransparency' through the
 * header's RootPanelBuilder owner and the popup's localizer.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class RingTransparencyHeaderText extends TextBuilder {
    RingTransparencyHeaderText(final RingTransparencyHeader parentBuilder) {
      super();

      style("helixtext");
      
      text(parentBuilder.parentBuilder.owner.dialog.window.popup.localizer.getString("ringTransparency"));
      }
  };
