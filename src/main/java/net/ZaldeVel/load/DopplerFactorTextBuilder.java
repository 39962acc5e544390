package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class DopplerFactorTextBuilder extends TextBuilder
{
	/**
	 * Black left-aligned text in the shared font; the string comes from the localizer key
	 * "dopplerFactor".
	 */
	DopplerFactorTextBuilder(DopplerFactorLabelPanelBuilder labelPanel_)
	{
		height(22 * UiScale.scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// The chain runs label panel, row, window panel, window builder, sound popup. Each link is
		// set before this is built.
		text(labelPanel_.rowPanel.parentPanel.windowBuilder.soundPopup.strings.getString("dopplerFactor"));
	}
}
