package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

import net.ZaldeVel.nifty.FontManager;

/**
 * The Class LambdaTextField.
 */
final class LambdaTextField extends TextFieldBuilder {

	/**
	 * Instantiates a new lambda text field.
	 * 
	 * @param parent
	 *            the parent
	 * @param id
	 *            the id
	 */
	LambdaTextField(final LambdaFieldPanel parent, final String id) {

		// The id is passed through unchanged, because the dialog finds the field by it.
		super(id);

		alignLeft();
		textHAlignLeft();
		// Restricts typing to positive numbers; the value is read with parseFloat.
		inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
		font(FontManager.getInstance().getFontName());
		// Fills the 50% field column beside the label.
		width("100%");

	}
}
