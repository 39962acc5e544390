/*
 * Builds the ambient row's left-aligned black label from the localized soundOn string. It reaches
 * that string through the label panel, row, window panel and window builder up to the popup, so
 * each must have stored its parent reference first.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class AmbientSoundOnTextBuilder extends TextBuilder
{
	AmbientSoundOnTextBuilder(AmbientLabelPanelBuilder labelPanel_)
	{
		height(22 * UiScale.scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(labelPanel_.rowPanel.parentPanel.windowBuilder.soundPopup.strings.getString("soundOn"));
	}
}
