package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Content of the flight-path window: the symbol and colouring sections above the button row.
 */
final class FlightPathPanel extends PanelBuilder {
    FlightPathWindowBuilder window;

    FlightPathPanel(FlightPathWindowBuilder window) {
        // The window is kept so the labels can walk up to the popup's localizer.
        this.window = window;
        this.width("100%");
        this.height("100%");
        this.childLayoutVertical();
        // Two star-height spacers split the leftover height evenly: with 60 px spare, each gets 30
        // px.
        this.panel(new SymbolSection(this));
        this.panel(new FlightPathSpacer(this));
        this.panel(new ColoringSection(this));
        this.panel(new FlightPathSpacer(this));
        // Buttons come last, so they sit at the bottom.
        this.panel(new FlightPathButtonPanel(this));
    }
}
