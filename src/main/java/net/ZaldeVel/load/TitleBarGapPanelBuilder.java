/*
 * Builds a spacer six units tall times the UI scale, placed below the title bar.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class TitleBarGapPanelBuilder extends PanelBuilder
{

	TitleBarGapPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		childLayoutCenter();
		height(6 * UiScale.scale + "px");
	}
}
