/*
 * Builds the header label for the invert column: 40 px times the scale wide, centred, black and
 * non-focusable, with localized text from the dialog's strings.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class InvertLabelBuilder extends TextBuilder
{
	InvertLabelBuilder(ButtonAssignDialog dialog)
	{
		this.width(40 * UiScale.scale + "px");
		this.alignCenter();
		this.textHAlignCenter();
		this.height(20 * UiScale.scale + "px");
		this.focusable(false);
		this.font(FontManager.getInstance().getFontName());
		this.color(Color.BLACK);
		this.text(dialog.strings.getString("invertTitle"));
	}
}
