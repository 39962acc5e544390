/*
 * A fixed vertical gap in the sound window panel, 6 px times UiScale.scale high.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class AmbientVolumeGapPanelBuilder extends PanelBuilder
{
	AmbientVolumeGapPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		childLayoutCenter();
		height(6 * UiScale.scale + "px");
	}
}
