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
        this.x(popupX.owner.getDisplaySettings().getWidth() / 2 - popupX.windowWidth / 2 + "px");
        this.y(popupX.owner.getDisplaySettings().getHeight() / 2 - popupX.windowHeight / 2 + "px");
        this.width(popupX.windowWidth + "px");
        this.height(popupX.windowHeight + "px");
        this.panel(new FlightPathPanel(this));
    }
}
