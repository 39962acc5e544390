/*
 * Stacks the popup body vertically: title bar, 6-pixel gap, IP selection row, 16-pixel gap,
 * standard-device row, 16-pixel gap, then the OK and Cancel row.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DeviceWindowBodyBuilder extends PanelBuilder {
    final DeviceSelectionWindowBuilder owner;

    DeviceWindowBodyBuilder(final DeviceSelectionWindowBuilder owner){
        // Assigned before the children are built, since they read owner.owner while constructed to
        // reach the popup's strings and addresses.
        this.owner = owner;
        childLayoutVertical();

        panel(new WindowTitlePanelBuilder(this));
        panel(new WindowTitleGapBuilder(this));
        panel(new IpRowPanelBuilder(this));
        panel(new WindowBottomGapBuilder(this));
        panel(new StandardDeviceRowBuilder(this));
        panel(new WindowFooterGapBuilder(this));
        panel(new DeviceButtonRowBuilder(this));

    }
}
