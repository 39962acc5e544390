package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Builds the kind row, a horizontal 22-pixel-high panel scaled by UiScale.scale, with a label
 * panel on the left and a drop-down panel on the right.
 */
final class KindRowBuilder extends PanelBuilder {

    RootPanelBuilder root;

    KindRowBuilder(RootPanelBuilder root) {
        // Set before the children are built, so they can reach it.
        this.root = root;
        childLayoutHorizontal();
        height(22 * UiScale.scale + "px");
        panel(new KindLabelPanel(this));
        panel(new KindDropDownPanel(this));
    }
}
