/*
 * Builds a spacer sixteen units tall times the UI scale, placed below the command volume slider
 * row.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class CommandGapPanelBuilder extends PanelBuilder
{

	CommandGapPanelBuilder(SoundWindowPanelBuilder parent_)
	{
		childLayoutCenter();
		height(16 * UiScale.scale + "px");
	}
}
