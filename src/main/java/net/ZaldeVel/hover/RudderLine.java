package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RudderLine extends PanelBuilder {
	TorqueControlsColumn parent;

	RudderLine(final TorqueControlsColumn parent) {
		this.parent = parent;
		// Label, then the Helix and the Me box of this axis.
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new RudderRowPanel(this));
		// When Rudder Helix is checked the training holds the heading; when Me is checked the
		// rudder is left to the user.
		panel(new CheckBoxCell(this, "checkBoxRudderHelix"));
		panel(new CheckBoxCell(this, "checkBoxRudderMe"));
	}
}
