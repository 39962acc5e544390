package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ColoringBar extends PanelBuilder {
    ColoringBar(ColoringSection section) {
        // Header strip in the "helixbar" style holding the section heading.
        this.style("helixbar");
        // The section is passed so the label can reach the popup's localizer.
        this.text(new ColoringLabel(section));
    }
}
