/*
 * Builds the window's content as a vertical stack, with the settings content area above and the
 * body with its buttons below.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RingDialogPanel extends PanelBuilder {
    final RingDialogWindow window;

    RingDialogPanel (
            final RingDialogWindow window
        ) {
        super();

        this.window = window;

        this.childLayoutVertical();

        this.panel(new RingDialogContentPanel(this));
        this.panel(new RingDialogBody(this));
    }
}
