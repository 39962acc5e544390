/*
 * Creates the right-aligned black polar label under the given id; it reads "0°" until
 * RingPopup.setPolarLabel finds it by "sliderPolarValue" and rewrites it.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class PolarValueText extends TextBuilder
{
	PolarValueText(final PolarValuePanel parent, final String id)
	{
		super(id);
		height( 22 * UiScale.scale + "px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		color(Color.BLACK);
		text("0°");
	}
}
