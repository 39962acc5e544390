package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * A vertical spacer between rows.
 * 
 * 
 */
final class StaticHeaderSpacer extends PanelBuilder
{
	/**
	 * Create a new separator.
	 * 
	 * @param owner
	 *          the panel that will receive this separator panel
	 */
	StaticHeaderSpacer(final RootPanelBuilder owner)
	{
		// Height 6px scaled, used below the static header.
		childLayoutCenter();
		// This is the same 6 scaled pixels as the other header spacers, so every header keeps the
		// same gap.
		height(6 * UiScale.scale + "px");
	}
}
