package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class ElevatorLine extends PanelBuilder {
	TorqueControlsColumn parent;

	ElevatorLine(final TorqueControlsColumn parent) {
		this.parent = parent;
		// Label, then the Helix and the Me box of this axis.
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new ElevatorRowPanel(this));
		// The two ids differ only in the Helix/Me suffix, the form HoverCheckBoxListener swaps to
		// find a box's partner.
		panel(new CheckBoxCell(this, "checkBoxNickHelix"));
		panel(new CheckBoxCell(this, "checkBoxNickMe"));
	}
}
