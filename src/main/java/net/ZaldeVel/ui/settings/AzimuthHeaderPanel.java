/*
 * Builds a styled header bar whose text is the localized azimuth-angle caption.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AzimuthHeaderPanel extends PanelBuilder
{
	RootPanelBuilder	root;

	AzimuthHeaderPanel( final RootPanelBuilder root )
	{
		super();
		this.root = root;
		style("helixbar");
		// root must already be set here, because the text builder's constructor reads parent.root.
		text(new AzimuthHeaderText(this));
	}
}
