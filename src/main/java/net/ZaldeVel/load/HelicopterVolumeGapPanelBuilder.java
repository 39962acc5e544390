/*
 * Builds an empty, centred spacer panel whose height is 6 pixels times the UI scale.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class HelicopterVolumeGapPanelBuilder extends PanelBuilder
{
	HelicopterVolumeGapPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		childLayoutCenter();
		// At scale 2 this yields the height "12px".
		height(6 * UiScale.scale + "px");
	}
}
