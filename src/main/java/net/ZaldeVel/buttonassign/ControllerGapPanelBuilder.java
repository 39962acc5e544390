/*
 * An empty centered-layout panel whose only effect is 16 base pixels of height, multiplied by
 * UiScale.scale.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.menu.UiScale;

final class ControllerGapPanelBuilder extends PanelBuilder {

    ControllerGapPanelBuilder(final ConfigScreenContext owner){
        childLayoutCenter();
        height(16*UiScale.scale + "px");
    }
}
