/*
 * Wraps the standard-device checkbox in a 30-base-pixel cell with 10-pixel margins on each side,
 * and fixes its id as checkboxStandard, the name ConfirmClickSubscriber looks it up by.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.menu.UiScale;

final class StandardDeviceCheckCellBuilder extends PanelBuilder {
    StandardDeviceCheckCellBuilder(final StandardDeviceRowBuilder owner){
        childLayoutHorizontal();
        width(30*UiScale.scale+"px");
        alignLeft();
        marginLeft(10*UiScale.scale+"px");
        marginRight(10*UiScale.scale+"px");

        control(new StandardDeviceCheckBoxBuilder(this,
                "checkboxStandard"));

    }
}
