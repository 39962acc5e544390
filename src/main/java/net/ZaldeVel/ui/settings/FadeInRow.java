package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * fade in row
 */
final class FadeInRow extends PanelBuilder {
    /**
     * fade in row
     * @param contentPanel content panel
     */
    FadeInRow (
            final DynamicSettingsPanel contentPanel
        ) {
        // The slider panel and the value panel sit side by side. Row height follows UiScale.scale,
        // e.g. 22 px at scale 1 and 44 px at scale 2.
        childLayoutHorizontal();
        height(22 * UiScale.scale + "px");

        this.panel(new FadeInSliderPanel(this));
        this.panel(new FadeInValuePanel(this));
    }
}
