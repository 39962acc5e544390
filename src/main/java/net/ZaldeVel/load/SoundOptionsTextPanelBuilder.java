/*
 * Builds a header bar styled "helixbar" holding one "helixtext" title, looked up under the key
 * "soundConfiguration" through the parent's window builder owner's strings.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;

/**
 * Header bar holding the popup's title, "soundConfiguration".
 */
final class SoundOptionsTextPanelBuilder extends PanelBuilder
{
	SoundOptionsTextPanelBuilder(WindowContentPanelBuilder parent_)
	{
		super();
		style("helixbar");
		TextBuilder title = new TextBuilder();
		title.style("helixtext");
		title.text(parent_.windowBuilder.owner.strings.getString("soundConfiguration"));
		text(title);
	}
}
