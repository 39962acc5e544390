/*
 * Builds the left 70% of the threshold row, padded ten scaled pixels on the left, holding the
 * slider whose id SliderEventListener matches to update the threshold label.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicThresholdSliderPanel extends PanelBuilder {
    DynamicThresholdSliderPanel(final DynamicThresholdRowPanel parentBuilder) {
      super();

      width("70%");
      childLayoutHorizontal();
      paddingLeft(10 * net.ZaldeVel.menu.UiScale.scale + "px");

      control(new DynamicThresholdSlider(this, "sliderDynamicThreshold", false));
      }
  };
