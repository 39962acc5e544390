/*
 * Builds the threshold title in the helixtext style, fetching 'ringThreshold' through the header,
 * the settings panel and RingDialogContentPanel to the localizer.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class DynamicThresholdHeaderText extends TextBuilder {
    DynamicThresholdHeaderText(final DynamicThresholdHeader parentBuilder) {
      super();

      style("helixtext");
      
      text(parentBuilder.parentBuilder.parentBuilder.dialog.window.popup.localizer.getString("ringThreshold"));
      }
  };
