package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Content of the torque window: the two columns above the buttons; training chooses which buttons.
 */
final class TorqueWindowPanel extends PanelBuilder {
	TorqueWindowBuilder parent;

	TorqueWindowPanel(final TorqueWindowBuilder parent) {
		// The window builder is kept so every child can walk up to the popup's localizer.
		this.parent = parent;
		// The popup's training flag is read once, when the window is built, so the buttons do not
		// change while it stays open.
		width("100%");
		height("100%");
		childLayoutVertical();
		// Columns, spacer and buttons stack in this order; the spacer must sit between the columns
		// and the buttons.
		panel(new TorqueColumnsPanel(this));
		panel(new TorqueSpacer(this));
		// During training the buttons continue or stop it; before it they start it or close.
		if (parent.popup.training) {
			panel(new TrainingPanel(this));
		} else {
			panel(new StartPanel(this));
		}
	}
}
