package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Vertical gap of a scaled 6 px above the reference distance row.
 */
final class ReferenceDistanceSpacerBuilder extends PanelBuilder {

	ReferenceDistanceSpacerBuilder(LeftColumnPanelBuilder parent) {
		childLayoutCenter();
		// Scaled as a whole number: 12 px at scale 2.
		height(6*net.ZaldeVel.menu.UiScale.scale+"px");
	}
}
