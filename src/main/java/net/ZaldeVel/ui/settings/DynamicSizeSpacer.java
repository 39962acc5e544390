package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Gap below the dynamic ring's size row.
 */
final class DynamicSizeSpacer extends PanelBuilder {
    /**
     * Gap below the dynamic ring's size row.
     * @param parent parent
     */
    DynamicSizeSpacer (
            final DynamicSettingsPanel parent
        ) {
        // An empty vertical gap of 16 px times UiScale.scale, e.g. 32 px at scale 2.
        this.childLayoutCenter();
        // The height is computed once, when the panel is built, so a later change of UiScale.scale
        // only reaches panels built after it.
        this.height(16 * UiScale.scale + "px");
    }
}
