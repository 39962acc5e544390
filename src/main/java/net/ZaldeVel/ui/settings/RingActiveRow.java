/*
 * Builds a horizontal row, 22 pixels times the UI scale high, with the label half first and the
 * checkbox half second.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingActiveRow extends PanelBuilder {
    RingDialogBody body;
    RingActiveRow (
            final RingDialogBody body
        ) {
        // Stored before the children are built, because the label reaches the localizer through
        // this field.
        this.body = body;

        this.childLayoutHorizontal();
        this.height(22 * UiScale.scale + "px");

        this.panel(new RingActiveLabelPanel(this));
        this.panel(new RingActiveCheckboxPanel(this));
    }
}
