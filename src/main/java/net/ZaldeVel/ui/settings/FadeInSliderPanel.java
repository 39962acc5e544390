package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * fade in slider panel
 */
final class FadeInSliderPanel extends PanelBuilder {
    /**
     * fade in slider panel
     * @param parent parent
     */
    FadeInSliderPanel (
            final FadeInRow parent
        ) {
        // This panel takes 70% of the row, leaving 30% for the value panel. The left padding
        // scales with UiScale.scale.
        this.width("70%");
        this.childLayoutHorizontal();
        this.paddingLeft(10 * UiScale.scale + "px");
        // The control id must stay unique on the screen so the slider can be looked up by it.
        this.control(new FadeInSlider(this, "sliderDynamicTimeConstantFadeIn", false));
    }
}
