package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Gap below the dynamic ring's active row.
 */
final class DynamicActiveSpacer extends PanelBuilder {
    /**
     * Gap below the dynamic ring's active row.
     * @param parent parent
     */
    DynamicActiveSpacer (
            final DynamicSettingsPanel parent
        ) {
        // An empty vertical gap of 6 px times UiScale.scale, e.g. 12 px at scale 2.
        this.childLayoutCenter();
        // The height is computed once, when the panel is built, so a later change of UiScale.scale
        // only reaches panels built after it.
        this.height(6 * UiScale.scale + "px");
    }
}
