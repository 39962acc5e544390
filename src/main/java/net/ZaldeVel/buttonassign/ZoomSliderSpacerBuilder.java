package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Vertical gap of a scaled 6 px above the zoom slider row.
 */
final class ZoomSliderSpacerBuilder extends PanelBuilder {

	ZoomSliderSpacerBuilder(LeftColumnPanelBuilder parent) {
		childLayoutCenter();
		// UiScale.scale multiplies the 6 px, so at scale 2 the gap is 12px.
		height(6*net.ZaldeVel.menu.UiScale.scale+"px");
	}
}
