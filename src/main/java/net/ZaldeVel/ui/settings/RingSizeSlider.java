/*
 * Builds the horizontal size slider with the given id: range 50 to 250, starting at 100, moving in
 * steps of 2. The increment parameter is ignored.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingSizeSlider extends SliderBuilder {
    RingSizeSlider (
            final RingSizeSliderPanel parent,
            final String id,
            final boolean increment
        ) {
        super(id, false);

        height(22 * UiScale.scale + "px");

        min(50);
        max(250);
        initial(100);
        stepSize(2);
        buttonStepSize(2);
    }
}
