/*
 * Takes 70% of the size row, with scaled left padding, and holds the slider with id
 * sliderDynamicSize.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingSizeSliderPanel extends PanelBuilder {
    RingSizeSliderPanel (
            final RingSizeRow parent
        ) {
        this.width("70%");
        this.childLayoutHorizontal();
        this.paddingLeft(10 * UiScale.scale + "px");
        this.control(new RingSizeSlider(this, "sliderDynamicSize", false));
    }
}
