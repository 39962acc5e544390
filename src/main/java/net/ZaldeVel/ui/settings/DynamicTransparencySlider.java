/*
 * Configures a horizontal slider 22 scaled pixels tall over 0 to 100 in steps of 1, starting at
 * 100, the top of its range. SliderEventListener sends its value to setDynamicTransparency.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

final class DynamicTransparencySlider extends SliderBuilder {
    DynamicTransparencySlider(final DynamicTransparencySliderPanel parentBuilder, final String id, final boolean vertical) {
      super(id, false);

      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");

      min(0);
      max(100);
      initial(100);
      stepSize(1);
      buttonStepSize(1);
      }
  };
