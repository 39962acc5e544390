/*
 * Builds a horizontal row, 22 scaled pixels high, with the FPV label on the left and the FPV check
 * box on the right.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FpvRowBuilder extends PanelBuilder {
	
	final LeftColumnPanelBuilder parent;
	
	FpvRowBuilder(final LeftColumnPanelBuilder parent) {
		this.parent = parent;
		childLayoutHorizontal();
		height(22*net.ZaldeVel.menu.UiScale.scale+"px");
		panel(new FpvLabelPanelBuilder(this));
		panel(new FpvCheckBoxPanelBuilder(this));
	}
}
