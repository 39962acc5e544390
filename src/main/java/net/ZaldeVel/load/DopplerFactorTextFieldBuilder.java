package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

import net.ZaldeVel.nifty.FontManager;

final class DopplerFactorTextFieldBuilder extends TextFieldBuilder
{
	/**
	 * Takes any text; the OK handler parses it and falls back to 300 when it is not a number.
	 */
	DopplerFactorTextFieldBuilder(DopplerFactorFieldPanelBuilder parent_, String idName)
	{
		super(idName);
		alignLeft();
		textHAlignLeft();
		font(FontManager.getInstance().getFontName());
		// The field fills its 30% column.
		width("100%");
	}
}
