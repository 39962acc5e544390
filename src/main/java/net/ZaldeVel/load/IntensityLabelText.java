package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The Class IntensityLabelText.
 */
final class IntensityLabelText extends TextBuilder {

	/**
	 * Instantiates a new intensity label text.
	 * 
	 * @param parent
	 *            the parent
	 */
	IntensityLabelText(final IntensityLabelPanel parent) {

		// Same 22px-per-scale height as the row. The label string is looked up once, when this
		// builder is made.
		height(22 * scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Walks label panel, then row, then content panel, to reach the dialog's localizer.
		text(parent.parent.parent.window.dialog.localizer.getString("shadowIntensity"));

	}
}
