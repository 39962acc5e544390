package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AutorotationSpacerBuilder extends PanelBuilder {
	/**
	 * Without it the button row would sit right under the time row.
	 */
	AutorotationSpacerBuilder(final AutorotationWindowPanelBuilder panel) {
		// Takes the height the time row leaves, so the buttons sit at the bottom.
		height("*");
	}
}
