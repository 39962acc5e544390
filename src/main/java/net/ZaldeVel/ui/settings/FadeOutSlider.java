package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * fade out slider
 */
final class FadeOutSlider extends SliderBuilder {
    /**
     * fade out slider
     * @param parent parent
     * @param id id
     * @param increment increment
     */
    FadeOutSlider (
            final FadeOutSliderPanel parent,
            final String id,
            @SuppressWarnings("unused") final boolean increment
        ) {
        // The false argument builds a horizontal slider.
        super(id, false);

        height(22 * UiScale.scale + "px");

        // Range is 1 to 150, three times the fade-in maximum of 50, starting at 10. Dragging and
        // the buttons move by 1.
        min(1);
        max(150);
        initial(10);
        stepSize(1);
        buttonStepSize(1);
    }
}
