/*
 * Builds a thin styled bar, 10 pixels times the UI scale high, at the top of the dialog body.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingDialogTitleBar extends PanelBuilder {
    RingDialogTitleBar (
            final RingDialogBody parent
        ) {
        this.style("helixbar");
        this.height(10 * UiScale.scale + "px");
    }
}
