package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The Class ColumnTitleObjectText.
 */
final class ColumnTitleObjectText extends TextBuilder {

	/**
	 * Instantiates a new column title object text.
	 * 
	 * @param parent
	 *            the parent
	 */
	ColumnTitleObjectText(final ColumnTitleRowPanel parent) {

		// Half the row, like the label panels below. The scaled 10px left padding matches theirs,
		// so the texts line up.
		width("50%");
		height(22 * scale + "px");
		paddingLeft(10 * scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(parent.parent.window.dialog.localizer.getString("shadowObject"));

	}
}
