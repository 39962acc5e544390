package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Builds a thin, empty center-laid spacer that is 6 pixels high times UiScale.scale.
 */
final class TopSpacerBuilder extends PanelBuilder {

    TopSpacerBuilder(RootPanelBuilder root) {
        childLayoutCenter();
        height(6 * UiScale.scale + "px");
    }
}
