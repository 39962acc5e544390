package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class FailureWindowBuilder extends WindowBuilder {
    FailurePopup popup;

    FailureWindowBuilder(FailurePopup popupX, String id, String title) {
        super(id, title);
        this.popup = popupX;
        this.set("revert", "false");
        this.set("drop", "false");
        // Only the buttons close it, so each closing tells the training.
        this.set("closeable", "false");
        this.focusable(false);
        this.x(popupX.owner.getDisplay().getWidth() / 2 - popupX.popupWidth / 2 + "px");
        this.y(popupX.owner.getDisplay().getHeight() / 2 - popupX.popupHeight / 2 + "px");
        this.width(popupX.popupWidth + "px");
        this.height(popupX.popupHeight + "px");
        this.panel(new AutorotationPanel(this));
    }
}
