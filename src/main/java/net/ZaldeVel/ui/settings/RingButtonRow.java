/*
 * Builds a horizontal row with OK, then a fixed spacer, then Cancel. The button captions are
 * localized under buttonOK and buttonCancel through the body's dialog chain.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RingButtonRow extends PanelBuilder {
    RingButtonRow (
            final RingDialogBody row
        ) {
        this.childLayoutHorizontal();

        this.control(new RingOkButton(this,"ringButtonOk", row.dialog.window.popup.localizer.getString("buttonOK")));
        this.panel(new RingButtonSpacer(this));
        this.control(new RingCancelButton(this,"ringButtonCancel", row.dialog.window.popup.localizer.getString("buttonCancel")));
    }
}
