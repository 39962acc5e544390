package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Must stay between the columns and the button panel so it can push the buttons down.
 */
final class TorqueSpacer extends PanelBuilder {
	TorqueSpacer(final TorqueWindowPanel windowPanel) {
		// Takes the height the columns leave, so the buttons sit at the bottom.
		height("*");
	}
}
