/*
 * Builds the transmitter header caption from the localized transmitterSound string, reached
 * through the bar's parent panel.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.TextBuilder;

final class TransmitterTextBuilder extends TextBuilder
{
	TransmitterTextBuilder(TransmitterBarPanelBuilder parent_)
	{
		style("helixtext");
		text(parent_.parentPanel.windowBuilder.soundPopup.strings.getString("transmitterSound"));
	}
}
