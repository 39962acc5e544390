package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

import net.ZaldeVel.nifty.FontManager;

/**
 * The Class PortTextField.
 */
final class PortTextField extends TextFieldBuilder {

	/**
	 * Instantiates a new port text field.
	 * 
	 * @param parent
	 *            the parent
	 * @param id
	 *            the id
	 */
	PortTextField(final PortFieldPanel parent, final String id) {

		super(id);

		alignLeft();
		textHAlignLeft();
		// Restricts typing to the mapping named here, so only positive-number keystrokes reach the
		// field.
		inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
		font(FontManager.getInstance().getFontName());
		width("100%");

	}
}
