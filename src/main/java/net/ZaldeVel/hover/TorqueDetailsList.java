/*
 * Builds the vertical list inside the torque window's right column: a header strip above the rows
 * of training details.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TorqueDetailsList extends PanelBuilder {
	TorqueDetailsColumn parent;

	TorqueDetailsList(final TorqueDetailsColumn parent) {
		this.parent = parent;
		// Spans the whole details column, inside that column's left padding.
		width("100%");
		// Header, then one row per detail.
		childLayoutVertical();
		panel(new TorqueDetailsPanel(this));
		panel(new HeightLine(this));
		panel(new ViewDirectionLine(this));
		panel(new RotationSpeedLine(this));
		panel(new AreaSizeLine(this));
		panel(new ReverseLine(this));
	}
}
