/*
 * Builds the left 70% of the transparency row, padded ten scaled pixels on the left, holding the
 * slider with id 'sliderDynamicTransparency'.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicTransparencySliderPanel extends PanelBuilder {
    DynamicTransparencySliderPanel(final DynamicTransparencyRowPanel parentBuilder) {
      super();

      width("70%");
      childLayoutHorizontal();
      paddingLeft(10 * net.ZaldeVel.menu.UiScale.scale + "px");

      control(new DynamicTransparencySlider(this, "sliderDynamicTransparency", false));
      }
  };
