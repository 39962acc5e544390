package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Constructed with the panel but keeps no reference to it.
 */
final class FailureSpacer extends PanelBuilder {
    FailureSpacer(AutorotationPanel panel) {
        // Takes the height the section leaves, so the buttons sit at the bottom.
        this.height("*");
    }
}
