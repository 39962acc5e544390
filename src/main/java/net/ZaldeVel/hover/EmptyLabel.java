/*
 * Builds a blank left-aligned black label with the same height and font as the other row labels,
 * so an empty row matches their spacing.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class EmptyLabel extends TextBuilder {
	EmptyLabel(final EmptyRowPanel textHolder) {
		height(22 * UiScale.scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text("");
	}
}
