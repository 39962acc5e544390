package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Label and check box side by side in a row of a scaled 22 px.
 */
final class RowPanelBuilder extends PanelBuilder {
	
	final LeftColumnPanelBuilder parent;
	
	RowPanelBuilder(final LeftColumnPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
		height(22*net.ZaldeVel.menu.UiScale.scale+"px");
		panel(new LabelPanelBuilder(this));
		panel(new CheckBoxPanelBuilder(this));
	}
}
