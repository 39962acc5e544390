package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Vertical gap of a scaled 6 px above the default angle row.
 */
final class DefaultAngleSpacerBuilder extends PanelBuilder {

	/**
	 * The parent is not read; the gap scales with UiScale.scale.
	 */
	DefaultAngleSpacerBuilder(LeftColumnPanelBuilder parent) {
		childLayoutCenter();
		height(6*net.ZaldeVel.menu.UiScale.scale+"px");
	}
}
