package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class AreaSizeLine extends PanelBuilder {
	/**
	 * Kept so the children can walk up to the popup's localizer.
	 */
	TorqueDetailsList parent;

	AreaSizeLine(final TorqueDetailsList parent) {
		this.parent = parent;
		// Label and control halves share a row 22 px times UiScale.scale high.
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new AreaSizeRowPanel(this));
		panel(new OptionDropDownPanel(this, "dropDownArea"));
	}
}
