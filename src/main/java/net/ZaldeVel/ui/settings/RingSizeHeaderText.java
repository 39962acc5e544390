/*
 * Builds the ring-size title in the helixtext style, fetching 'ringSize' through the header's
 * RootPanelBuilder owner to the localizer.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class RingSizeHeaderText extends TextBuilder {
    RingSizeHeaderText(final RingSizeHeader parentBuilder) {
      super();

      style("helixtext");
      
      text(parentBuilder.parentBuilder.owner.dialog.window.popup.localizer.getString("ringSize"));
      }
  };
