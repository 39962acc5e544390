/*
 * Adds an empty, centered gap between sections whose height is 16 times UiScale.scale pixels.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * A vertical spacer between sections.
 * 
 * 
 */
final class PolarSpacerPanel extends PanelBuilder
{
	PolarSpacerPanel(final RootPanelBuilder owner)
	{
		childLayoutCenter();
		height( 16 * UiScale.scale + "px");
	}
}
