package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FailureActivationBar extends PanelBuilder {
    /**
     * The section is handed to the heading label, not kept here.
     */
    FailureActivationBar(FailureActivationSection section) {
        // Header strip in the "helixbar" style holding the section heading.
        this.style("helixbar");
        this.text(new FailureActivationLabel(section));
    }
}
