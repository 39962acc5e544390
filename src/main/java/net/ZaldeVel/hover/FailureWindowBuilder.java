/*
 * Builds the failure dialog's window centred on the display. For example, on a 1280 px wide
 * display with a popupWidth of 360 px, x is 1280 / 2 - 360 / 2 = 460 px, and y is worked out the
 * same way from the heights.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class FailureWindowBuilder extends WindowBuilder {
    FailurePopup popup;

    FailureWindowBuilder(FailurePopup popup, String id, String title) {
        super(id, title);
        this.popup = popup;
        this.set("revert", "false");
        this.set("drop", "false");
        // Only the buttons close it, so each closing tells the training.
        this.set("closeable", "false");
        this.focusable(false);
        this.x(popup.owner.getDisplay().getWidth() / 2 - popup.popupWidth / 2 + "px");
        this.y(popup.owner.getDisplay().getHeight() / 2 - popup.popupHeight / 2 + "px");
        this.width(popup.popupWidth + "px");
        this.height(popup.popupHeight + "px");
        this.panel(new AutorotationPanel(this));
    }
}
