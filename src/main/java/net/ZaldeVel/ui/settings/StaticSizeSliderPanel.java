/*
 * Builds the left 70% of the static size row, padded ten scaled pixels on the left, holding slider
 * 'sliderStaticSize', which SliderEventListener forwards to setStaticSize.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StaticSizeSliderPanel extends PanelBuilder {
    StaticSizeSliderPanel(final StaticSizeRowPanel parentBuilder) {
      super();

      width("70%");
      childLayoutHorizontal();
      paddingLeft(10 * net.ZaldeVel.menu.UiScale.scale + "px");
      
      control(new StaticSizeSlider(this, "sliderStaticSize", false));
      }
  };
