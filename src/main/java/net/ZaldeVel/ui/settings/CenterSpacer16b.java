package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * center spacer 16b
 */
final class CenterSpacer16b extends PanelBuilder {
    /**
     * center spacer 16b
     * @param parent parent
     */
    CenterSpacer16b (
            final DynamicSettingsPanel parent
        ) {
        // An empty vertical gap of 16 px times UiScale.scale, e.g. 32 px at scale 2.
        this.childLayoutCenter();
        this.height(16 * UiScale.scale + "px");
    }
}
