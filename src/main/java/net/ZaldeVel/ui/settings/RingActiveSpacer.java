/*
 * Builds an empty gap, 16 pixels times the UI scale high, between the active row and the button
 * row.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingActiveSpacer extends PanelBuilder {
    RingActiveSpacer (
            final RingDialogBody row
        ) {
        this.childLayoutCenter();
        this.height(16 * UiScale.scale + "px");
    }
}
