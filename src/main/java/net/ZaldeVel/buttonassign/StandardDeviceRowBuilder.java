/*
 * Builds the 22-base-pixel standard-device row with the checkbox cell first and the label after
 * it; owner is set before both because the label reads its string through it.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.menu.UiScale;

final class StandardDeviceRowBuilder extends PanelBuilder {
    DeviceWindowBodyBuilder owner;

    StandardDeviceRowBuilder(final DeviceWindowBodyBuilder owner)
    {
        this.owner = owner;
        childLayoutHorizontal();
        height(22*UiScale.scale+"px");

        panel(new StandardDeviceCheckCellBuilder(this));
        text(new StandardDeviceLabelBuilder(this));
    }
}
