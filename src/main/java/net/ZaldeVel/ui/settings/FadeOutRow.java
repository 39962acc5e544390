/*
 * Lays out the fade-out slider and its value text side by side in one row, 22 pixels times the UI
 * scale high. The panel given to the constructor is not stored.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * fade out row
 */
final class FadeOutRow extends PanelBuilder {
    /**
     * fade out row
     * @param parent parent
     */
    FadeOutRow (
            final DynamicSettingsPanel parent
            ) {
        this.childLayoutHorizontal();
        height(22 * UiScale.scale + "px");

        // The slider panel is added first, so it sits on the left; together with the value panel
        // it fills the row at 70% and 30%.
        this.panel(new FadeOutSliderPanel(this));
        this.panel(new FadeOutValuePanel(this));
    }
}
