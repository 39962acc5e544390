package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FilterHeaderBar extends PanelBuilder {
    DynamicSettingsPanel settings;
    FilterHeaderBar (
            final DynamicSettingsPanel settings
        ) {
        // The settings panel is kept so the header text can reach the popup's localizer.
        this.settings = settings;
        this.style("helixbar");

        this.text(new FilterHeaderText(this));
    }
}
