/*
 * Builds a left-aligned black row label, 22 pixels times UiScale.scale high, in the shared font,
 * showing localized torqueAreaSize reached six parent links above its row.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class AreaSizeLabel extends TextBuilder {
	AreaSizeLabel(final AreaSizeRowPanel textHolder) {
		height(22 * UiScale.scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(textHolder.parent.parent.parent.parent.parent.parent.popup.localizer.getString("torqueAreaSize"));
	}
}
