package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * center spacer 6b
 */
final class CenterSpacer6b extends PanelBuilder {
    /**
     * center spacer 6b
     * @param parent parent
     */
    CenterSpacer6b (
            final DynamicSettingsPanel parent
        ) {
        // An empty vertical gap of 6 px times UiScale.scale, e.g. 12 px at scale 2.
        this.childLayoutCenter();
        this.height(6 * UiScale.scale + "px");
    }
}
