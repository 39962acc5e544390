package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * center spacer 6d
 */
final class CenterSpacer6d extends PanelBuilder {
    /**
     * center spacer 6d
     * @param parent parent
     */
    CenterSpacer6d (
            final DynamicSettingsPanel parent
            ) {
        // An empty vertical gap of 6 px times UiScale.scale, e.g. 12 px at scale 2.
        this.childLayoutCenter();
        this.height(6 * UiScale.scale + "px");
    }
}
