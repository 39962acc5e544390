package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class ThrustLine extends PanelBuilder {
	TorqueControlsColumn parent;

	ThrustLine(final TorqueControlsColumn parent) {
		this.parent = parent;
		// Label, then the Helix and the Me box of this axis.
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new ThrustRowPanel(this));
		// Thrust uses the Pitch ids, so OK stores these boxes as the pitch setting.
		panel(new CheckBoxCell(this, "checkBoxPitchHelix"));
		panel(new CheckBoxCell(this, "checkBoxPitchMe"));
	}
}
