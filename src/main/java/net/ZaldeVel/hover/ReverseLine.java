package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class ReverseLine extends PanelBuilder {
	TorqueDetailsList parent;

	ReverseLine(final TorqueDetailsList parent) {
		this.parent = parent;
		// Label and control halves share a row 22 px times UiScale.scale high.
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new ReverseRowPanel(this));
		// The torque OK handler reads this id and stores it as the reverse setting.
		panel(new OptionCheckBoxPanel(this, "checkBoxReverse"));
	}
}
