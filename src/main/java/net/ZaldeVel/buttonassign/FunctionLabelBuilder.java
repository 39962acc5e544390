/*
 * Builds the header label for the function column: 340 px times the scale wide, left-aligned,
 * black and non-focusable, with localized text from the dialog's strings.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class FunctionLabelBuilder extends TextBuilder
{
	FunctionLabelBuilder(ButtonAssignDialog dialog)
	{
		this.width(340 * UiScale.scale + "px");
		this.alignLeft();
		this.textHAlignLeft();
		this.height(20 * UiScale.scale + "px");
		this.focusable(false);
		this.font(FontManager.getInstance().getFontName());
		this.color(Color.BLACK);
		this.text(dialog.strings.getString("functionTitle"));
	}
}
