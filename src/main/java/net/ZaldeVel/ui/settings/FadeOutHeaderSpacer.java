package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Gap below the fade-out header.
 */
final class FadeOutHeaderSpacer extends PanelBuilder {
    /**
     * Gap below the fade-out header.
     * @param parent parent
     */
    FadeOutHeaderSpacer (
            final DynamicSettingsPanel parent
        ) {
        // An empty vertical gap of 6 px times UiScale.scale, e.g. 12 px at scale 2.
        this.childLayoutCenter();
        // Java multiplies before joining "px", so the height is one number followed by its unit.
        this.height(6 * UiScale.scale + "px");
    }
}
