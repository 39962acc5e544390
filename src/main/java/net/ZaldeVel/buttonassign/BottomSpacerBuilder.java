package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Vertical gap of a scaled 6 px below the last row.
 */
final class BottomSpacerBuilder extends PanelBuilder {

	/**
	 * At scale 2 this gives a gap of 12 px.
	 */
	BottomSpacerBuilder(LeftColumnPanelBuilder parent) {
		childLayoutCenter();
		height(6*net.ZaldeVel.menu.UiScale.scale+"px");
	}
}
