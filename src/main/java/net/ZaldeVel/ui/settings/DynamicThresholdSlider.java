/*
 * Configures a horizontal slider 22 scaled pixels tall over 0 to 100, starting at 50 and moving 2
 * per step or button press. That gives 51 positions: 0, 2, and so on up to 100.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

final class DynamicThresholdSlider extends SliderBuilder {
    DynamicThresholdSlider(final DynamicThresholdSliderPanel parentBuilder, final String id, final boolean vertical) {
      super(id, false);
    
      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");
      
      min(0);
      max(100);
      initial(50);
      stepSize(2);
      buttonStepSize(2);
      } 
  };
