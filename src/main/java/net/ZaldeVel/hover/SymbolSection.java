package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Symbol section: its header bar, then the active, type, size, number and frequency rows.
 */
final class SymbolSection extends PanelBuilder {
    FlightPathPanel panel;

    SymbolSection(FlightPathPanel panel) {
        this.panel = panel;
        // Rows stack top to bottom in the order they are added, so the header bar must come first.
        this.childLayoutVertical();
        this.panel(new SymbolBar(this));
        this.panel(new IsActiveRow(this));
        this.panel(new TypeRow(this));
        this.panel(new SizeRow(this));
        this.panel(new NumberRow(this));
        this.panel(new FrequencyRow(this));
    }
}
