/*
 * Builds a spacer six units tall times the UI scale, placed after the ambient checkbox row.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class AmbientRowEndGapPanelBuilder extends PanelBuilder
{

	AmbientRowEndGapPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		childLayoutCenter();
		height(6 * UiScale.scale + "px");
	}
}
