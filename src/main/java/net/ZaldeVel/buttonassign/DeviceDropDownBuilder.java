/*
 * Creates the right-aligned, non-focusable device drop-down with the given id and tells it through
 * the displayItems parameter, passed as text, how many rows to show at once.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.menu.UiScale;

final class DeviceDropDownBuilder extends DropDownBuilder {
    DeviceDropDownBuilder(final DeviceDropDownCellBuilder owner,
                          final String controlId,
                          final int devices){
        super(controlId);
        alignRight();
        set("displayItems", String.valueOf(devices));
        focusable(false);
        height(22*UiScale.scale + "px");
    }
}
