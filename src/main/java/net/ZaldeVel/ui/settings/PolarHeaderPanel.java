package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The header bar of the polar section. It keeps the root builder so the header text can reach the
 * localizer.
 */
final class PolarHeaderPanel extends PanelBuilder
{
	RootPanelBuilder	bar;

	PolarHeaderPanel( final RootPanelBuilder bs )
	{
		super();
		this.bar = bs;
		style("helixbar");
		text(new PolarHeaderText(this));
	}
}
