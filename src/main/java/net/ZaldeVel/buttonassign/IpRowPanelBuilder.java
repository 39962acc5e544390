/*
 * Splits the 22-base-pixel IP row into a 20 percent label cell and an 80 percent drop-down cell,
 * side by side.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.menu.UiScale;

final class IpRowPanelBuilder extends PanelBuilder {
    final DeviceWindowBodyBuilder owner;

    IpRowPanelBuilder(final DeviceWindowBodyBuilder owner){
        // Set first because both cells read through it while they are built.
        this.owner = owner;
        childLayoutHorizontal();
        height(22*UiScale.scale+"px");

        panel(new IpLabelCellBuilder(this));
        panel(new DeviceDropDownCellBuilder(this));
    }
}
