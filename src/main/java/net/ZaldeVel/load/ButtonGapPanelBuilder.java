package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class ButtonGapPanelBuilder extends PanelBuilder
{
	/**
	 * Spacer row before the buttons; at scale 1 it is 16px high.
	 */
	ButtonGapPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		// Center layout with no children, so only the height matters.
		childLayoutCenter();
		height(16 * UiScale.scale + "px");
	}
}
