package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * The Class PortLabelText.
 */
final class PortLabelText extends TextBuilder {

	/**
	 * Instantiates a new port label text.
	 * 
	 * @param parent
	 *            the parent
	 */
	PortLabelText(final PortLabelPanel parent) {

		height(22 * scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Walks label panel, then row, then host, to reach the dialog's localizer; each of those
		// parent fields must be set before this text is built.
		text(parent.parent.parent.window.dialog.localizer.getString("port"));

	}
}
