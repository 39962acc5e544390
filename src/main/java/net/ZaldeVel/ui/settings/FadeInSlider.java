package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * fade in slider
 */
final class FadeInSlider extends SliderBuilder {
    /**
     * fade in slider
     * @param parent parent
     * @param id id
     * @param increment increment
     */
    FadeInSlider (
            final FadeInSliderPanel parent,
            final String id,
            final boolean increment
        ) {
        // The false argument builds a horizontal slider.
        super(id, false);

        height(22 * UiScale.scale + "px");

        // Range is 1 to 50 in whole steps, starting at 20. Dragging and the buttons both move by
        // 1.
        min(1);
        max(50);
        initial(20);
        stepSize(1);
        buttonStepSize(1);
    }
}
