package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class ArTimeLine extends PanelBuilder {
	AutorotationWindowPanelBuilder parent;

	ArTimeLine(final AutorotationWindowPanelBuilder parent) {
		this.parent = parent;
		// Label and control halves share a row 22 px times UiScale.scale high.
		childLayoutHorizontal();
		height(22 * UiScale.scale + "px");
		panel(new ArTimeRowPanel(this));
		// AutorotationPopup and AutorotationButtonListener both look this control up by the id
		// dropDownArTime, so renaming it breaks both.
		panel(new OptionDropDownPanel(this, "dropDownArTime"));
	}
}
