package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * A vertical spacer between rows.
 * 
 * 
 */
final class AzimuthSeparatorPanel extends PanelBuilder
{
	/**
	 * Create a new separator.
	 * 
	 * @param owner
	 *          the panel that will receive this separator panel
	 */
	AzimuthSeparatorPanel(final RootPanelBuilder owner)
	{
		// Height 6px scaled. It is smaller than the 16px section spacer, so rows are set closer
		// together than sections.
		childLayoutCenter();
		height(6 * UiScale.scale + "px");
	}
}
