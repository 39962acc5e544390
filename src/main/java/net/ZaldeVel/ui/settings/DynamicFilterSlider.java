/*
 * Builds the filter slider with the id it is given: range 1 to 50, starting at 10, moving 1 per
 * step or button press.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.menu.UiScale;

final class DynamicFilterSlider extends SliderBuilder {
    DynamicFilterSlider (
            final DynamicFilterSliderPanel parent,
            final String id,
            final boolean increment
        ) {
        // In Nifty's SliderBuilder the false argument selects a horizontal slider; the increment
        // parameter is ignored.
        super(id, false);

        height(22 * UiScale.scale + "px");

        min(1);
        max(50);
        initial(10);
        stepSize(1);
        buttonStepSize(1);
    }
}
