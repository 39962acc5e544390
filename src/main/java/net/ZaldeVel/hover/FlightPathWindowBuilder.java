package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class FlightPathWindowBuilder extends WindowBuilder {
    FlightPathPopup popup;

    FlightPathWindowBuilder(FlightPathPopup popupX, String id, String title) {
        super(id, title);
        this.popup = popupX;
        this.set("revert", "false");
        this.set("drop", "false");
        // Hiding on close lets the same window be shown again when the popup is reused.
        this.set("hideOnClose", "true");
        this.focusable(false);
        // The window is centred on the display, for example (1920 - 320) / 2 = 800px from the
        // left.
        this.x(popupX.owner.getDisplay().getWidth() / 2 - popupX.popupWidth / 2 + "px");
        this.y(popupX.owner.getDisplay().getHeight() / 2 - popupX.popupHeight / 2 + "px");
        this.width(popupX.popupWidth + "px");
        this.height(popupX.popupHeight + "px");
        this.panel(new FlightPathPanel(this));
    }
}
