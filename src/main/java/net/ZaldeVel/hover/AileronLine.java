package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class AileronLine extends PanelBuilder {
	TorqueControlsColumn parent;

	AileronLine(final TorqueControlsColumn parent) {
		this.parent = parent;
		// Label, then the Helix and the Me box of this axis.
		childLayoutHorizontal();
		// 22 px scaled by UiScale.scale, the height of the other rows built here.
		height(22 * UiScale.scale + "px");
		panel(new AileronRowPanel(this));
		panel(new CheckBoxCell(this, "checkBoxRollHelix"));
		panel(new CheckBoxCell(this, "checkBoxRollMe"));
	}
}
