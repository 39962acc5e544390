/*
 * An empty spacer panel that adds 6 base pixels of height, multiplied by UiScale.scale.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.menu.UiScale;

final class ModeGapPanelBuilder extends PanelBuilder {

    ModeGapPanelBuilder(final ConfigScreenContext owner) {
        childLayoutCenter();
        height(6*UiScale.scale + "px");
    }
}
