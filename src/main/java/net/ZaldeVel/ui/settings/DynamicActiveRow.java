package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class DynamicActiveRow extends PanelBuilder {
    DynamicSettingsPanel settings;
    DynamicActiveRow (
            final DynamicSettingsPanel settings
        ) {
        // The settings panel is kept so the label can reach the popup's localizer through this row.
        this.settings = settings;

        // Label and checkbox each take half of a row 22 px times UiScale.scale high.
        this.childLayoutHorizontal();
        this.height(22 * UiScale.scale + "px");

        this.panel(new DynamicActiveLabelPanel(this));
        this.panel(new DynamicActiveCheckboxPanel(this));
    }
}
