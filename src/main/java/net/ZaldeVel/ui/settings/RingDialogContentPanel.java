/*
 * Builds the dialog's upper area, laying out a root panel, an indent panel and the dynamic
 * settings panel from left to right.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RingDialogContentPanel extends PanelBuilder {
    RingDialogPanel dialog;
    RingDialogContentPanel (
            final RingDialogPanel dialog
        ) {
        super();

        this.dialog = dialog;

        this.childLayoutHorizontal();

        this.panel(new RootPanelBuilder(this));
        this.panel(new IndentPanel(this));
        this.panel(new DynamicSettingsPanel(this));
    }
}
