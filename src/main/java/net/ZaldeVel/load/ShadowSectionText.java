package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The Class ShadowSectionText.
 */
final class ShadowSectionText extends TextBuilder {

	/**
	 * Instantiates a new shadow section text.
	 * 
	 * @param parent
	 *            the parent
	 */
	ShadowSectionText(final ShadowSectionPanel parent) {

		// The look comes from the "helixtext" style; unlike the label texts, no font or colour is
		// set here.
		style("helixtext");
		// Reaches the localizer through the content panel, then the window builder, then the
		// dialog.
		text(parent.parent.window.dialog.localizer.getString("shadows"));

	}

}
