/*
 * Builds an empty gap, 8 pixels times the UI scale high, below the body's title bar.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingDialogTitleSpacer extends PanelBuilder {
    RingDialogTitleSpacer (
            final RingDialogBody row
        ) {
        this.childLayoutCenter();
        this.height(8 * UiScale.scale + "px");
    }
}
