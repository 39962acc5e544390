/*
 * Header strip of the torque window panel holding the ControlAlgorithmText heading, which receives
 * this panel as its parent.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ControlAlgorithmPanel extends PanelBuilder {
	TorqueWindowPanel parent;

	ControlAlgorithmPanel(final TorqueWindowPanel parent) {
		this.parent = parent;
		// Header strip in the "helixbar" style.
		style("helixbar");
		text(new ControlAlgorithmText(this));
	}
}
