/*
 * Builds the right-aligned OK and Cancel row of the device popup, using the ids that
 * ConfirmClickSubscriber compares against.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DeviceButtonRowBuilder extends PanelBuilder {

    DeviceButtonRowBuilder(final DeviceWindowBodyBuilder owner)
    {
        childLayoutHorizontal();
        alignRight();

        // owner.owner.owner walks from the body to the window builder to the popup to reach its
        // Localizer.
        control(new DeviceOkButtonBuilder(this,
                "deviceButtonOk",
                owner.owner.owner.strings.getString("buttonOK")));

        control(new DeviceCancelButtonBuilder(this,
                "deviceButtonCancel",
                owner.owner.owner.strings.getString("buttonCancel")));
    }
}
