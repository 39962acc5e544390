package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The Class CageLabelText.
 */
final class CageLabelText extends TextBuilder {

	/**
	 * Instantiates a new cage label text.
	 * 
	 * @param parent
	 *            the parent
	 */
	CageLabelText(final CageLabelPanel parent) {

		// Same scaled 22px height as the row, so the label fills it; at scale 2 this is "44px".
		height(22 * scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Reaches the localizer through the label panel, then the row, then the content panel and
		// window.
		text(parent.parent.parent.window.dialog.localizer
				.getString("shadowCage"));

	}
}
