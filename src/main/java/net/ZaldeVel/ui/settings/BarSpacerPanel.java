package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * A vertical spacer between sections.
 *
 */
final class BarSpacerPanel extends PanelBuilder
{
	/**
	 * @param owner
	 *          the panel that will receive this spacer panel
	 */
	BarSpacerPanel(final RootPanelBuilder owner)
	{
		// Height 16px scaled, used between sections.
		childLayoutCenter();
		height(16 * UiScale.scale + "px");
	}
}
