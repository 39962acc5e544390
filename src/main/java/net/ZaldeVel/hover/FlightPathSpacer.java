package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * FlightPathPanel places two, one after each section.
 */
final class FlightPathSpacer extends PanelBuilder {
    FlightPathSpacer(FlightPathPanel panel) {
        // The spacers share the height the sections leave, so the buttons sit at the bottom.
        this.height("*");
    }
}
