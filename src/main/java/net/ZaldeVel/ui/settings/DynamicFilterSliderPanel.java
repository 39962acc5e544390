/*
 * Takes 70% of the filter row and holds the horizontal slider with id
 * sliderDynamicTimeConstantFilter. It adds scaled left padding.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class DynamicFilterSliderPanel extends PanelBuilder {
    DynamicFilterSliderPanel (
            final DynamicFilterRow parent
        ) {
        this.width("70%");
        this.childLayoutHorizontal();
        this.paddingLeft(10 * UiScale.scale + "px");
        this.control(new DynamicFilterSlider(this, "sliderDynamicTimeConstantFilter", false));
    }
}
