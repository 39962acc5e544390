/*
 * A Cancel button that takes its id and label from the caller, with the same size and margins as
 * the other dialog buttons.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.menu.UiScale;

/**
 * Cancel button 120 by 22 at scale 1.0, beside the OK button.
 */
final class DeviceCancelButtonBuilder extends ButtonBuilder {
    DeviceCancelButtonBuilder(final DeviceButtonRowBuilder owner,
                              final String controlId,
                              final String labelText)
    {
        super(controlId,
                labelText);
        alignRight();
        width(120*UiScale.scale+"px");
        height(22*UiScale.scale+"px");
        marginLeft(5*UiScale.scale+"px");
        marginRight(5*UiScale.scale+"px");
        // This Cancel can take the focus, unlike the Cancel in the camera popup's button bar.
        focusable(true);
    }
}
