package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * A drop down of the flight-path, hover and torque dialogs; it does not take keyboard focus.
 */
final class OptionDropDown extends DropDownBuilder {
    OptionDropDown(OptionDropDownPanel parent, String id) {
        super(id);
        this.focusable(false);
        // This is the height of the rows it sits in.
        this.height(22 * UiScale.scale + "px");
    }
}
