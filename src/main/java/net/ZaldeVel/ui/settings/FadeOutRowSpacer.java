package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Gap below the fade-out row.
 */
final class FadeOutRowSpacer extends PanelBuilder {
    /**
     * Gap below the fade-out row.
     * @param parent parent
     */
    FadeOutRowSpacer (
            final DynamicSettingsPanel parent
        ) {
        // An empty vertical gap of 16 px times UiScale.scale, e.g. 32 px at scale 2.
        this.childLayoutCenter();
        // Java multiplies before joining "px", so the height is one number followed by its unit.
        this.height(16 * UiScale.scale + "px");
    }
}
