package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Builds the left half of the color row, a half-width cell with the localized color label and 10
 * pixels of side padding times UiScale.scale.
 */
final class ColorLabelCellBuilder extends PanelBuilder {

    ColorSectionBuilder row;

    ColorLabelCellBuilder(ColorSectionBuilder row) {
        this.row = row;
        width("50%");
        childLayoutHorizontal();
        paddingLeft(10 * UiScale.scale + "px");
        paddingRight(10 * UiScale.scale + "px");
        text(new ColorLabelTextBuilder(this));
    }
}
