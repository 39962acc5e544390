/*
 * Builds a horizontal row, 22 pixels times the UI scale high, with the size slider at 70% and its
 * value text at 30%.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingSizeRow extends PanelBuilder {
    RingSizeRow (
            final DynamicSettingsPanel parent
        ) {
        this.childLayoutHorizontal();
        height(22 * UiScale.scale + "px");

        this.panel(new RingSizeSliderPanel(this));
        this.panel(new RingSizeValuePanel(this));
    }
}
