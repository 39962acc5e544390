package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Accepts any row type, so option rows of both dialogs share it.
 */
final class FlightPathRowGap extends PanelBuilder {
    FlightPathRowGap(PanelBuilder row) {
        // Fills the row between the label and the control.
        this.width("*");
    }
}
