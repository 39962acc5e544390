/*
 * Takes the left 20 percent of the IP row and pads the label by 10 base pixels on each side; owner
 * is stored so the label can reach the popup.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.menu.UiScale;

final class IpLabelCellBuilder extends PanelBuilder {
    IpRowPanelBuilder owner;

    IpLabelCellBuilder(final IpRowPanelBuilder owner){
        this.owner = owner;
        width("20%");
        childLayoutHorizontal();
        paddingLeft(10*UiScale.scale+"px");
        paddingRight(10*UiScale.scale + "px");
        text(new IpLabelBuilder(this));
    }
}
