/*
 * Builds the square checkbox, 20 by 20 base pixels, that the OK handler later checks to decide
 * whether to save the standard address.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.menu.UiScale;

final class StandardDeviceCheckBoxBuilder extends CheckboxBuilder {
    StandardDeviceCheckBoxBuilder(final StandardDeviceCheckCellBuilder owner,
                                  final String controlId)
    {
        super(controlId);
        height(20*UiScale.scale+"px");
        width(20*UiScale.scale+"px");
    }
}
