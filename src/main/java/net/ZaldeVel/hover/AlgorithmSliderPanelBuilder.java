/*
 * Builds the hover dialog's algorithm row, 22 px times UiScale.scale high, holding slider
 * "sliderAlgorithm" and value text "textAlgorithm" between two captions.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class AlgorithmSliderPanelBuilder extends PanelBuilder {
   HoverPanelBuilder parent;

   AlgorithmSliderPanelBuilder(HoverPanelBuilder parent) {
      this.parent = parent;
      // Slow caption, slider, fast caption and the value, left to right.
      this.childLayoutHorizontal();
      // At UiScale.scale 2 the row is 44 px high, the same height as the value text.
      this.height(22 * UiScale.scale + "px");
      this.text(new SlowAlgorithmLabelBuilder(this));
      this.control(new AlgorithmSliderBuilder(this, "sliderAlgorithm"));
      this.text(new FastAlgorithmLabelBuilder(this));
      this.text(new AlgorithmValueTextBuilder(this, "textAlgorithm"));
   }
}
