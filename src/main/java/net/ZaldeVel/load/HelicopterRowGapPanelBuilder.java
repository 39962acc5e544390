package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class HelicopterRowGapPanelBuilder extends PanelBuilder
{
	/**
	 * Spacer after the helicopter checkbox row; at scale 1 it is 6px high.
	 */
	HelicopterRowGapPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		// No children, so only the height sets the gap. It is "12px" at scale 2.
		childLayoutCenter();
		height(6 * UiScale.scale + "px");
	}
}
