/*
 * Builds the heading row above the torque window's control-axis rows, with three cells laid out
 * side by side.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class TorqueHeadingLine extends PanelBuilder {
	TorqueControlsColumn parent;

	TorqueHeadingLine(final TorqueControlsColumn parent) {
		this.parent = parent;
		// Column headings above the Helix and Me boxes.
		childLayoutHorizontal();
		// This is the same 22 px times scale height as ThrustLine, so the heading row matches the
		// axis rows below it.
		height(22 * UiScale.scale + "px");
		panel(new EmptyRowPanel(this));
		panel(new ProgramNameRowPanel(this));
		panel(new MeRowPanel(this));
	}
}
