/*
 * Builds a fixed-size checkbox for the option rows, 20 px square scaled by UiScale.scale.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * A checkbox of the flight-path, hover and torque dialogs.
 */
final class OptionCheckBox extends CheckboxBuilder {
    /**
     * The panel argument is not stored; only the id reaches CheckboxBuilder.
     */
    OptionCheckBox(PanelBuilder panel, String id) {
        super(id);
        this.width(20 * UiScale.scale + "px");
        this.height(20 * UiScale.scale + "px");
        // Like the drop downs, this checkbox stays out of keyboard focus.
        this.focusable(false);
    }
}
