/*
 * Builds a fixed horizontal gap, 8 pixels times the UI scale wide, between the two buttons.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingButtonSpacer extends PanelBuilder {
    RingButtonSpacer (
            final RingButtonRow row
        ) {
        this.width(8 * UiScale.scale + "px");
    }
}
