/*
 * Builds the header title in the helixtext style, fetching 'ringDynamic' through the header panel,
 * the settings panel and RingDialogContentPanel to the localizer.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class DynamicHeaderText extends TextBuilder {
    DynamicHeaderText(final DynamicHeaderPanel parentBuilder) {
      super();

      style("helixtext");
      
      text(parentBuilder.parentBuilder.parentBuilder.dialog.window.popup.localizer.getString("ringDynamic"));
      }
  };
