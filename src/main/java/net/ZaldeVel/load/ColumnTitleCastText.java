package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The Class ColumnTitleCastText.
 */
final class ColumnTitleCastText extends TextBuilder {

	/**
	 * Instantiates a new column title cast text.
	 * 
	 * @param parent
	 *            the parent
	 */
	ColumnTitleCastText(final ColumnTitleRowPanel parent) {

		// The 25% width and right alignment put the title over the right-aligned cast checkboxes.
		width("25%");
		height(22 * scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		color(Color.BLACK);
		// The parent chain runs from the title row to the content panel, then the window and
		// dialog.
		text(parent.parent.window.dialog.localizer.getString("shadowCast"));

	}
}
