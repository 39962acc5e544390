package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.menu.UiScale;

final class AlgorithmSliderBuilder extends SliderBuilder {
   AlgorithmSliderBuilder(AlgorithmSliderPanelBuilder panel, String id) {
      // false makes the slider horizontal.
      super(id, false);
      // Half the row, beside the two captions and the 10% value text.
      this.width("50%");
      this.height(22 * UiScale.scale + "px");
      // Range 0 to 10 in steps of 1. It starts at 0 until the saved value is restored.
      this.min(0);
      this.max(10);
      this.initial(0);
      this.stepSize(1);
      this.buttonStepSize(1);
   }
}
