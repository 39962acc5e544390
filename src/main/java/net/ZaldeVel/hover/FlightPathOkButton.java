/*
 * Builds the flight-path OK button, which fills the row's spare width at a scaled 22 px height.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.menu.UiScale;

final class FlightPathOkButton extends ButtonBuilder {
    /**
     * The row argument is not stored; only the id and title reach ButtonBuilder.
     */
    FlightPathOkButton(FlightPathButtonPanel row, String id, String title) {
        super(id, title);
        this.width("*");
        this.height(22 * UiScale.scale + "px");
        this.focusable(true);
    }
}
