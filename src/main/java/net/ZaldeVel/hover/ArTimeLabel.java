package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class ArTimeLabel extends TextBuilder {
	/**
	 * Uses the localizer on its fourth parent directly instead of going through a popup field.
	 */
	ArTimeLabel(final ArTimeRowPanel textHolder) {
		height(22 * UiScale.scale + "px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		text(textHolder.parent.parent.parent.parent.localizer.getString("arTime"));
	}
}
