/*
 * Builds the left half of the torque window's columns, stacking the rows where each control axis
 * is given to the program or the user.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TorqueControlsColumn extends PanelBuilder {
	TorqueColumnsPanel parent;

	TorqueControlsColumn(final TorqueColumnsPanel parent) {
		this.parent = parent;
		// TorqueDetailsColumn takes the other 50% beside it.
		width("50%");
		// Header, column headings, then one row per control axis.
		childLayoutVertical();
		panel(new TorqueTextHolder(this));
		panel(new TorqueHeadingLine(this));
		panel(new ThrustLine(this));
		panel(new ElevatorLine(this));
		panel(new AileronLine(this));
		panel(new RudderLine(this));
	}
}
