package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Builds the color row: a horizontal 22-pixel-high panel, scaled by UiScale.scale, with a label
 * cell and a drop-down cell.
 */
final class ColorSectionBuilder extends PanelBuilder {

    RootPanelBuilder root;

    ColorSectionBuilder(RootPanelBuilder root) {
        // Set first so the label cell can reach the localizer through it.
        this.root = root;
        childLayoutHorizontal();
        height(22 * UiScale.scale + "px");
        // Two 50% cells add up to the full row width.
        panel(new ColorLabelCellBuilder(this));
        panel(new ColorDropDownCellBuilder(this));
    }
}
