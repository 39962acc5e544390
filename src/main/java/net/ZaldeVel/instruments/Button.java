package net.ZaldeVel.instruments;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.tutorial.Tutorial;
import net.ZaldeVel.video.VideoManager;

/**
 * A button of the HUD on the client's screen, at its right edge, labelled and named by its label
 * (id "hudButton" + label), the buttons one below the other as they are made. A click on "Rescue"
 * switches the rescue mode on or off (Tutorial); "Rewind" steps a playing recording back
 * (VideoManager.rewind).
 */
public abstract class Button
{
	/**
	 * Counts every button made, across all hosts; it is never reset, so each new button goes one
	 * row lower.
	 */
	private static int count;

	private final Element element;

	protected Button(final GuiHost host, final String label)
	{
		final int s = UiScale.scale;
		// Row 0 sits at half the display height, each further row 30 px lower times scale: row 2
		// at scale 1 is 60 px below the middle.
		final int row = count++;
		ButtonBuilder builder = new ButtonBuilder("hudButton" + label, label);
		builder.width(100 * s + "px");
		builder.height(24 * s + "px");
		// 100 px wide, with its left edge 110 px from the right, so it leaves a 10 px margin
		// (times scale).
		builder.x(host.getDisplay().getWidth() - 110 * s + "px");
		builder.y(host.getDisplay().getHeight() / 2 + 30 * s * row + "px");
		// Not focusable, so a click does not take keyboard focus.
		builder.focusable(false);
		element = builder.build(host.getNifty(), host.getScreen(), host.getScreen().getLayerElements().get(0));
		host.getNifty().subscribe(host.getScreen(), element.getId(), ButtonClickedEvent.class,
				(topic, event) -> click(label));
	}

	private static void click(String label)
	{
		// Any label other than these two does nothing on a click.
		if (label.equals("Rescue"))
			Tutorial.getInstance().setRescueActive(!Tutorial.getInstance().isRescueActive());
		else if (label.equals("Rewind"))
			VideoManager.getInstance().rewind();
	}

	public void setShown(boolean shown)
	{
		element.setVisible(shown);
	}
}
