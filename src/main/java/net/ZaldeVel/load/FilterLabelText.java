package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The Class FilterLabelText.
 */
final class FilterLabelText extends TextBuilder {

	/**
	 * Instantiates a new filter label text.
	 * 
	 * @param parent
	 *            the parent
	 */
	FilterLabelText(final FilterLabelPanel parent) {

		// Same scaled 22px height as the row, so the label fills it; at scale 2 this is "44px".
		height(22 * scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Walks label panel, then row, then content panel, to reach the dialog's localizer.
		text(parent.parent.parent.window.dialog.localizer.getString("shadowEdgeFiltering"));

	}
}
