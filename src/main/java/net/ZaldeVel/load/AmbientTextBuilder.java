/*
 * Builds the ambient header caption in helixtext style from the localized ambientSound string,
 * reached through the bar's parent panel.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.TextBuilder;

final class AmbientTextBuilder extends TextBuilder
{
	AmbientTextBuilder(AmbientBarPanelBuilder parent_)
	{
		style("helixtext");
		text(parent_.parentPanel.windowBuilder.soundPopup.strings.getString("ambientSound"));
	}
}
