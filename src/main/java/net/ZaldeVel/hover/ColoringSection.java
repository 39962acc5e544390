package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Colouring section: its header bar, then the variable and colour map rows.
 */
final class ColoringSection extends PanelBuilder {
    FlightPathPanel panel;

    ColoringSection(FlightPathPanel panel) {
        // Kept so the bar and the rows can walk up to the popup's localizer.
        this.panel = panel;
        this.childLayoutVertical();
        this.panel(new ColoringBar(this));
        this.panel(new VariableRow(this));
        this.panel(new ColormapRow(this));
    }
}
