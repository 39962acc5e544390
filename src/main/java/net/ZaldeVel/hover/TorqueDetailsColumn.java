package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class TorqueDetailsColumn extends PanelBuilder {
	TorqueColumnsPanel parent;

	TorqueDetailsColumn(final TorqueColumnsPanel parent) {
		this.parent = parent;
		width("50%");
		childLayoutHorizontal();
		// The padding keeps the details off the left column.
		paddingLeft(10 * UiScale.scale + "px");
		// Inside the padding, the list fills the whole column at 100% width.
		panel(new TorqueDetailsList(this));
	}
}
