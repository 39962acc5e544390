package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Vertical gap of a scaled 6 px above the minimal angle row.
 */
final class MinimalAngleSpacerBuilder extends PanelBuilder {

	/**
	 * The parent is not read; the gap scales with UiScale.scale.
	 */
	MinimalAngleSpacerBuilder(LeftColumnPanelBuilder parent) {
		childLayoutCenter();
		height(6*net.ZaldeVel.menu.UiScale.scale+"px");
	}
}
