package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * fade out header bar
 */
final class FadeOutHeaderBar extends PanelBuilder {
    /**
     * settings
     */
    DynamicSettingsPanel settings;

    /**
     * fade out header bar
     * @param settings settings
     */
    FadeOutHeaderBar (
            final DynamicSettingsPanel settings
        ) {
        // The settings panel is kept so the header text can reach the popup's localizer for its label.
        this.settings = settings;
        this.style("helixbar");

        // The header holds only this one text element.
        this.text(new FadeOutHeaderText(this));
    }
}
