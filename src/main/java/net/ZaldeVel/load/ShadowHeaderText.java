package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The Class ShadowHeaderText.
 */
final class ShadowHeaderText extends TextBuilder {

	/**
	 * Instantiates a new shadow header text.
	 * 
	 * @param parent
	 *            the parent
	 */
	ShadowHeaderText(final ShadowHeaderPanel parent) {

		style("helixtext");
		// Reaches the localizer through the content panel, then the window builder, then the
		// dialog.
		text(parent.content.window.dialog.localizer.getString("shadows"));

	}

}
