package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Configures a horizontal transparency slider under the given id, with a height scaled by
 * UiScale.scale.
 */
final class TransparencySliderBuilder extends SliderBuilder {

    TransparencySliderBuilder(SliderCellBuilder cell, String id, boolean visible) {
        super(id, false);
        height(22 * UiScale.scale + "px");
        // Range 0 to 100 in whole steps, so each drag or button press changes it by 1. It starts
        // at 100.
        min(0.0f);
        max(100.0f);
        initial(100.0f);
        stepSize(1.0f);
        buttonStepSize(1.0f);
    }
}
