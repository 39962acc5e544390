package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * center spacer
 */
final class CenterSpacer16 extends PanelBuilder {
    /**
     * center spacer
     * @param parent parent
     */
    CenterSpacer16 (
            final DynamicSettingsPanel parent
        ) {
        // An empty vertical gap of 16 px times UiScale.scale, e.g. 32 px at scale 2.
        this.childLayoutCenter();
        this.height(16 * UiScale.scale + "px");
    }
}
