/*
 * Builds an empty, center-laid spacer panel whose height scales with UiScale.scale.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class BottomSpacerBuilder extends PanelBuilder {

    BottomSpacerBuilder(RootPanelBuilder root) {
        childLayoutCenter();
        // 16 times the scale: a scale of 2 gives a 32-pixel gap.
        height(16 * UiScale.scale + "px");
    }
}
