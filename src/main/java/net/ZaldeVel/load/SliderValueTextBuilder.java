/*
 * Builds the right-aligned black percentage readout. The popup's label updaters search for it by
 * this element id, and they replace the initial 0% once the popup writes the stored volume into
 * it.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class SliderValueTextBuilder extends TextBuilder
{
	SliderValueTextBuilder(SliderValuePanelBuilder sliderValuePanel_, String elementId)
	{
		super(elementId);
		height(22 * UiScale.scale + "px");
		width("100%");
		font(FontManager.getInstance().getFontName());
		textHAlignRight();
		color(Color.BLACK);
		text("0%");
	}
}
