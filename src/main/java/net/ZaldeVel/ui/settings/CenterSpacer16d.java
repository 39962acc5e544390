package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class CenterSpacer16d extends PanelBuilder {
    CenterSpacer16d (
            final RingDialogBody row
        ) {
        this.childLayoutCenter();
        // A 16 px gap times UiScale.scale.
        this.height(16 * UiScale.scale + "px");
    }
}
