package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Vertical gap of a scaled 6 px above the vertical view angle row.
 */
final class VerticalViewAngleSpacerBuilder extends PanelBuilder {

	VerticalViewAngleSpacerBuilder(LeftColumnPanelBuilder parent) {
		childLayoutCenter();
		// Scaled as a whole number: 12 px at scale 2.
		height(6*net.ZaldeVel.menu.UiScale.scale+"px");
	}
}
