/*
 * Builds the header strip at the top of the torque window's left column, which holds its title
 * text.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TorqueTextHolder extends PanelBuilder {
	TorqueControlsColumn parent;

	TorqueTextHolder(final TorqueControlsColumn parent) {
		this.parent = parent;
		// Header strip in the "helixbar" style.
		style("helixbar");
		text(new WhoControlsWhatText(this));
	}
}
