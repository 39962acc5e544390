/*
 * Configures a horizontal slider 22 scaled pixels tall over 50 to 250, starting at 100 and moving
 * 2 per step. That gives (250 − 50) / 2 + 1 = 101 positions.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

final class StaticSizeSlider extends SliderBuilder {
    StaticSizeSlider(final StaticSizeSliderPanel parentBuilder, final String id, final boolean vertical) {
      super(id, false);
    
      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");
      
      min(50);
      max(250);
      initial(100);
      stepSize(2);
      buttonStepSize(2);
      } 
  };
