package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * A vertical spacer between rows.
 * 
 * 
 */
final class DynamicSeparatorPanel extends PanelBuilder
{
	/**
	 * Create a new separator.
	 * 
	 * @param owner
	 *          the panel that will receive this separator panel
	 */
	DynamicSeparatorPanel(final RootPanelBuilder owner)
	{
		// Height 6px scaled, used between rows of the dynamic section.
		childLayoutCenter();
		height(6 * UiScale.scale + "px");
	}
}
