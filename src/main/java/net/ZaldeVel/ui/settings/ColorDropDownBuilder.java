package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Builds the color drop-down control under the id it is given, right-aligned and sized to the
 * 22-pixel row height scaled by UiScale.scale.
 */
final class ColorDropDownBuilder extends DropDownBuilder {

    ColorDropDownBuilder(ColorDropDownCellBuilder cell, String id) {
        super(id);
        alignRight();
        set("displayItems", "6");
        // Not focusable, so keyboard focus does not land on it.
        focusable(false);
        height(22 * UiScale.scale + "px");
    }
}
