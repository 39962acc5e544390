package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

import net.ZaldeVel.nifty.FontManager;

/**
 * The Class PublishedPortTextField.
 */
final class PublishedPortTextField extends TextFieldBuilder {

	/**
	 * Instantiates a new published port text field.
	 * 
	 * @param parent
	 *            the parent
	 * @param id
	 *            the id
	 */
	PublishedPortTextField(
			final PublishedPortFieldPanel parent, final String id) {

		super(id);

		alignLeft();
		textHAlignLeft();
		// Uses the same positive-number input mapping as the server port field.
		inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
		font(FontManager.getInstance().getFontName());
		width("100%");

	}
}
