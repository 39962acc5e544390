/*
 * Lays out a horizontal row of an OK control, a spacer panel and a cancel control, each button
 * labeled with a string looked up through the parent window's popup localizer.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AutorotationButtonPanel extends PanelBuilder {
    AutorotationButtonPanel(AutorotationPanel parent) {
        this.childLayoutHorizontal();
        this.control(new AutorotationOkButton(this, "autorotationButtonOk", parent.window.popup.localizer.getString("continueTraining")));
        this.panel(new AutorotationButtonSpacer(this));
        this.control(new AutorotationCancelButton(this, "autorotationButtonCancel", parent.window.popup.localizer.getString("stopTraining")));
    }
}
