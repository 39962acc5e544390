package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Builds the right half of the color row: a half-width cell stacking the drop-down with id
 * "dropDownStaticColor".
 */
final class ColorDropDownCellBuilder extends PanelBuilder {

    ColorDropDownCellBuilder(ColorSectionBuilder section) {
        width("50%");
        childLayoutVertical();
        control(new ColorDropDownBuilder(this, "dropDownStaticColor"));
    }
}
