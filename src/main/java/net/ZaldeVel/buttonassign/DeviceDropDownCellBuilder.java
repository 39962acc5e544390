/*
 * Fills 80 percent of the IP row with the device drop-down, sized from the popup's address count.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DeviceDropDownCellBuilder extends PanelBuilder {
    DeviceDropDownCellBuilder(final IpRowPanelBuilder owner){
        width("80%");
        childLayoutVertical();

        int devices = owner.owner.owner.owner.addresses.length;
        // Caps the visible rows at ten; with 14 addresses the list shows 10 at a time, with 3 it
        // shows 3.
        if (devices>10) devices = 10;
        control(new DeviceDropDownBuilder(this,
                "dropDownDevice", devices));
    }
}
