package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SymbolBar extends PanelBuilder {
    SymbolBar(SymbolSection section) {
        // Header strip in the "helixbar" style holding the section heading.
        this.style("helixbar");
        // The label takes the section, not this bar, as its parent.
        this.text(new SymbolLabel(section));
    }
}
