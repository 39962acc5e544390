/*
 * Builds the header text with the "helixtext" style, showing the localized "zoomViewAngle" string.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;

final class HeaderTextBuilder extends TextBuilder {
	
	HeaderTextBuilder(final HeaderPanelBuilder parent) {
		style("helixtext");
		text(parent.parent.parent.tabBuilder.groupBuilder.parent.windowBuilder.popup.resources.getString("zoomViewAngle"));
	}
}
