/*
 * Builds a left-aligned black row label, 22 pixels times UiScale.scale high, in the shared font,
 * showing localized progName found five parent links above its row.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class ProgramNameLabel extends TextBuilder {
	ProgramNameLabel(final ProgramNameRowPanel textHolder) {
		height(22 * UiScale.scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(textHolder.parent.parent.parent.parent.parent.popup.localizer.getString("progName"));
	}
}
