/*
 * Builds the title caption in helixtext style from the localized helicopterSound string.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.TextBuilder;

final class TitleTextBuilder extends TextBuilder
{
	TitleTextBuilder(TitleBarPanelBuilder parent_)
	{
		style("helixtext");
		text(parent_.parentPanel.windowBuilder.soundPopup.strings.getString("helicopterSound"));
	}
}
