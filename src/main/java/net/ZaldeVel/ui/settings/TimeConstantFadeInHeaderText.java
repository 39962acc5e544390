/*
 * Builds the fade-in title in the helixtext style, fetching 'timeConstantFadeIn' through the
 * header, the settings panel and RingDialogContentPanel to the localizer.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;

final class TimeConstantFadeInHeaderText extends TextBuilder {
    TimeConstantFadeInHeaderText(final TimeConstantFadeInHeader parentBuilder) {
      super();

      style("helixtext");
      
      text(parentBuilder.parentBuilder.parentBuilder.dialog.window.popup.localizer.getString("timeConstantFadeIn"));
      }
  };
