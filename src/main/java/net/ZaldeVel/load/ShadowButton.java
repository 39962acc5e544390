package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

/**
 * The Class ShadowButton.
 */
final class ShadowButton extends ButtonBuilder {

	/**
	 * Instantiates a new shadow button.
	 * 
	 * @param row
	 *            the row
	 * @param id
	 *            the id
	 * @param title
	 *            the title
	 */
	ShadowButton(final ButtonRowPanel row, final String id,
			final String title) {

		super(id, title);

		// Just under half the row, so OK and Cancel fit side by side with their margins.
		width("48%");
		height(22 * scale + "px");
		// Two 48% buttons leave 4% of the row for their four 5px margins, which come to 20px at
		// scale 1.
		marginLeft(5 * scale + "px");
		marginRight(5 * scale + "px");

	}
}
