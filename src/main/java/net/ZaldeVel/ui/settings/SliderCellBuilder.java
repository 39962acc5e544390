package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Builds the slider's 70% cell, padded 10 pixels times UiScale.scale on the left, holding the
 * transparency slider with id "sliderStaticTransparency".
 */
final class SliderCellBuilder extends PanelBuilder {

    SliderCellBuilder(SliderRowBuilder row) {
        width("70%");
        childLayoutHorizontal();
        paddingLeft(10 * UiScale.scale + "px");
        control(new TransparencySliderBuilder(this, "sliderStaticTransparency", false));
    }
}
