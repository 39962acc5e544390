package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * center spacer 6
 */
final class CenterSpacer6 extends PanelBuilder {
    /**
     * center space 6
     * @param parent parent
     */
    CenterSpacer6 (
            final DynamicSettingsPanel parent
        ) {
        // An empty vertical gap of 6 px times UiScale.scale, e.g. 12 px at scale 2.
        this.childLayoutCenter();
        this.height(6 * UiScale.scale + "px");
    }
}
