package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RingSizeHeaderBar extends PanelBuilder {
    DynamicSettingsPanel settings;
    RingSizeHeaderBar (
            final DynamicSettingsPanel settings
        ) {
        // The settings panel is kept so the header text can reach the popup's localizer.
        this.settings = settings;
        this.style("helixbar");

        this.text(new DynamicSizeHeaderText(this));
    }
}
