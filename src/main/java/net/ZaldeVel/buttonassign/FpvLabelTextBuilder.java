/*
 * Builds the black, left-aligned label text of the FPV row in the managed font. The text is the
 * localized "fpv" string.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

final class FpvLabelTextBuilder extends TextBuilder {

	FpvLabelTextBuilder(final FpvLabelPanelBuilder parent) {
		height(22*net.ZaldeVel.menu.UiScale.scale+"px");
		font(FontManager.getInstance().getFontName());
		textHAlignLeft();
		color(Color.BLACK);
		// Reaches the popup's Localizer by climbing the chain of parent builders.
		text(parent.parent.parent.parent.tabBuilder.groupBuilder.parent.windowBuilder.popup.resources.getString("fpv"));
	}
}
