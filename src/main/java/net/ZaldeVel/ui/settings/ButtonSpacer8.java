package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class ButtonSpacer8 extends PanelBuilder {
    ButtonSpacer8 (
            final RingButtonRow row
        ) {
        // A fixed 8 px gap times UiScale.scale between the two buttons.
        this.width(8 * UiScale.scale + "px");
    }
}
