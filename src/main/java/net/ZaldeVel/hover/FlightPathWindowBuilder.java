/*
 * Configures the flight path window: not draggable or droppable, hidden on close, not focusable,
 * centered on the owner's display and holding the FlightPathPanel.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class FlightPathWindowBuilder extends WindowBuilder {
    FlightPathPopup popup;

    FlightPathWindowBuilder(FlightPathPopup popup, String id, String title) {
        super(id, title);
        this.popup = popup;
        this.set("revert", "false");
        this.set("drop", "false");
        this.set("hideOnClose", "true");
        this.focusable(false);
        // A 1280 wide display and a 320 wide popup give x = 640 - 160 = 480.
        this.x(popup.owner.getDisplay().getWidth() / 2 - popup.popupWidth / 2 + "px");
        this.y(popup.owner.getDisplay().getHeight() / 2 - popup.popupHeight / 2 + "px");
        this.width(popup.popupWidth + "px");
        this.height(popup.popupHeight + "px");
        this.panel(new FlightPathPanel(this));
    }
}
