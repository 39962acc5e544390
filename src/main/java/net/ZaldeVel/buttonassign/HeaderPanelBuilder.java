/*
 * Builds the header bar of a tab's left column, with the "helixbar" style and a text child.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderPanelBuilder extends PanelBuilder {
	
	LeftColumnPanelBuilder parent;
	
	HeaderPanelBuilder(final LeftColumnPanelBuilder parent) {
		this.parent = parent;
		style("helixbar");
		text(new HeaderTextBuilder(this));
	}
}
