package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The Class PublishedPortLabelText.
 */
final class PublishedPortLabelText extends TextBuilder {

	/**
	 * Instantiates a new published port label text.
	 *
	 * @param parent the parent
	 */
	PublishedPortLabelText(
			final PublishedPortLabelPanel parent) {

		height(22 * scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// This label is a fixed English string and does not go through the localizer.
		text("Published port (optional)");

	}
}
