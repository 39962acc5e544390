/*
 * Builds the header strip at the top of the torque details list, which holds its heading text.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TorqueDetailsPanel extends PanelBuilder {
	TorqueDetailsList parent;

	TorqueDetailsPanel(final TorqueDetailsList parent) {
		this.parent = parent;
		// Header strip in the "helixbar" style.
		style("helixbar");
		text(new TorqueDetailsText(this));
	}
}
