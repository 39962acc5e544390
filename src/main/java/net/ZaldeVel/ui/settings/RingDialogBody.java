/*
 * Builds the lower part of the dialog, stacked top to bottom: a title bar, a spacer, the active
 * row, another spacer and the OK/Cancel row.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingDialogBody extends PanelBuilder {
    final RingDialogPanel dialog;
    RingDialogBody (
            final RingDialogPanel dialog
        ) {
        super();
        this.dialog = dialog;

        this.width("100%");
        // This is a fixed height, so the parts stacked below must fit within 100 pixels times the
        // UI scale.
        this.height(100 * UiScale.scale + "px");
        this.childLayoutVertical();

        this.panel(new RingDialogTitleBar(this));
        this.panel(new RingDialogTitleSpacer(this));
        this.panel(new RingActiveRow(this));

        this.panel(new RingActiveSpacer(this));
        this.panel(new RingButtonRow(this));
    }
}
