package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Builds the transparency row: a horizontal panel, 22 pixels high scaled by UiScale.scale, with
 * the slider cell beside the value cell.
 */
final class SliderRowBuilder extends PanelBuilder {

    SliderRowBuilder(RootPanelBuilder root) {
        childLayoutHorizontal();
        height(22 * UiScale.scale + "px");
        // The 70% slider cell and the 30% value cell fill the row exactly.
        panel(new SliderCellBuilder(this));
        panel(new ValueCellBuilder(this));
    }
}
