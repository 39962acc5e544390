package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Builds an empty, center-laid spacer whose height is 16 pixels times UiScale.scale.
 */
final class MidSpacerBuilder extends PanelBuilder {

    MidSpacerBuilder(RootPanelBuilder root) {
        childLayoutCenter();
        height(16 * UiScale.scale + "px");
    }
}
