/*
 * Builds the panel that takes 80% of the FPV row and holds its label, padded by 10 scaled pixels
 * on each side.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FpvLabelPanelBuilder extends PanelBuilder {
	FpvRowBuilder parent;
	
	FpvLabelPanelBuilder(final FpvRowBuilder parent) {
		this.parent = parent;
		width("80%");
		childLayoutHorizontal();
		paddingLeft(10*net.ZaldeVel.menu.UiScale.scale + "px");
		paddingRight(10*net.ZaldeVel.menu.UiScale.scale + "px");
		text(new FpvLabelTextBuilder(this));
	}
}
