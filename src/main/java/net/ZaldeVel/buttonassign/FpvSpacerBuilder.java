/*
 * Builds a centered gap, 6 scaled pixels high, above the FPV row.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FpvSpacerBuilder extends PanelBuilder {

	FpvSpacerBuilder(LeftColumnPanelBuilder parent) {
		childLayoutCenter();
		height(6*net.ZaldeVel.menu.UiScale.scale+"px");
	}
}
