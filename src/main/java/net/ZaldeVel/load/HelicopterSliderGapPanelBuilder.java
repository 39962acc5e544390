package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class HelicopterSliderGapPanelBuilder extends PanelBuilder
{
	/**
	 * Spacer between the helicopter slider and the Doppler row; at scale 1 it is 6px high.
	 */
	HelicopterSliderGapPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		childLayoutCenter();
		// Integer scale times 6, so scale 2 gives "12px".
		height(6 * UiScale.scale + "px");
	}
}
