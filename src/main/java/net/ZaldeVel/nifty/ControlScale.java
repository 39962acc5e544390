package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.menu.UiScale;

/**
 * Scales the content picker's controls of Interface/helix-controls.xml, whose pixel sizes there
 * are for scale 1.
 */
final class ControlScale
{
	private ControlScale()
	{
	}

	/**
	 * Multiplies the pixel sizes, margins and paddings of the element and of the elements in it by
	 * UiScale.scale and gives their texts FontManager's font. A control in it (a box, drop-down,
	 * button or scroll panel) has its own size scaled, not its inside.
	 */
	static void apply(Nifty nifty, Element element)
	{
		// The sizes are multiplied in place, so each element must be scaled only once; a second
		// call scales it again.
		scaleSizes(element);
		final TextRenderer text = element.getRenderer(TextRenderer.class);
		if (text != null)
			text.setFont(nifty.createFont(FontManager.getInstance().getFontName()));
		for (Element child : element.getChildren())
		{
			// The recursion stops at controls, so the elements inside them keep their sizes.
			if (child.getAttachedInputControl() == null)
				apply(nifty, child);
			else
				scaleSizes(child);
		}
	}

	private static void scaleSizes(Element element)
	{
		element.setConstraintWidth(scaled(element.getConstraintWidth()));
		element.setConstraintHeight(scaled(element.getConstraintHeight()));
		element.setMarginLeft(scaled(element.getMarginLeft()));
		element.setMarginRight(scaled(element.getMarginRight()));
		element.setMarginTop(scaled(element.getMarginTop()));
		element.setMarginBottom(scaled(element.getMarginBottom()));
		element.setPaddingLeft(scaled(element.getPaddingLeft()));
		element.setPaddingRight(scaled(element.getPaddingRight()));
		element.setPaddingTop(scaled(element.getPaddingTop()));
		element.setPaddingBottom(scaled(element.getPaddingBottom()));
	}

	private static SizeValue scaled(SizeValue size)
	{
		// For example, 20px at scale 1.5 becomes 30px. Null, percent and other sizes that aren't
		// pixels are returned unchanged.
		return size != null && size.isPixel() ? SizeValue.px(size.getValueAsInt(0) * UiScale.scale) : size;
	}
}
