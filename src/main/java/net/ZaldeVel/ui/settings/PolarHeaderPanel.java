/*
 * Builds a styled header bar whose text is the localized polar-angle caption.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PolarHeaderPanel extends PanelBuilder
{
	RootPanelBuilder	root;

	PolarHeaderPanel( final RootPanelBuilder root )
	{
		super();
		this.root = root;
		style("helixbar");
		// root must already be set here, because the text builder's constructor reads parent.root.
		text(new PolarHeaderText(this));
	}
}
