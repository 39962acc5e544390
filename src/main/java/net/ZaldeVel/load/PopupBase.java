package net.ZaldeVel.load;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.control.GuiHost;

import net.ZaldeVel.nifty.NiftyManager;

/**
 * Base of the client's popups: holds the popup id and its window size, kept within the given
 * minimum and maximum.
 */
public abstract class PopupBase
{
	protected Element window;

	public int popupWidth;

	public int popupHeight;

	private final String popupId;

	protected PopupBase(int width, int height, int minWidth, int maxWidth, int minHeight, int maxHeight, String popupId)
	{
		// Clamped into [minWidth, maxWidth]; for example, 500 with a range of 300..400 gives 400.
		// If min exceeds max, min wins.
		this.popupWidth = Math.max(minWidth, Math.min(maxWidth, width));
		this.popupHeight = Math.max(minHeight, Math.min(maxHeight, height));
		this.popupId = popupId;
	}

	public String getPopupId()
	{
		return popupId;
	}

	/**
	 * Gives the button the focus, so that the enter key presses it.
	 */
	public void setDefaultButton(String buttonId)
	{
		// Call only after window is assigned, because the button is searched for inside it.
		window.findElementById(buttonId).setFocus();
	}

	public void close()
	{
		// Only unregisters the popup; subclasses add their own steps after calling this.
		NiftyManager.getInstance().unregister(popupId);
	}

	/**
	 * Creates the popup element under the popup id, for the window to be built into.
	 */
	protected Element createPopup(Nifty nifty)
	{
		// The builder id is the popup id plus "Builder"; the popup itself gets the plain id.
		PopupBuilder builder = new PopupBuilder(popupId + "Builder");
		builder.childLayoutAbsolute();
		// Must be registered before createPopupWithId can create a popup from it.
		builder.registerPopup(nifty);
		return nifty.createPopupWithId(popupId + "Builder", popupId);
	}

	/**
	 * A window of the popup's size in the middle of the display, closed by its buttons only.
	 */
	protected WindowBuilder centredWindow(GuiHost host, String windowId, String title)
	{
		WindowBuilder windowBuilder = new WindowBuilder(windowId, title);
		windowBuilder.set("closeable", "false");
		// Uses integer halves: a 1024-wide display and a 400px popup give x = 512 - 200 = 312.
		windowBuilder.x(host.getDisplay().getWidth() / 2 - popupWidth / 2 + "px");
		windowBuilder.y(host.getDisplay().getHeight() / 2 - popupHeight / 2 + "px");
		windowBuilder.width(popupWidth + "px");
		windowBuilder.height(popupHeight + "px");
		return windowBuilder;
	}

	/**
	 * The row of the popup's two buttons at its right: the first, of the given width, beside the
	 * second; s is the UI scale.
	 */
	protected static PanelBuilder buttonRow(int s, String firstId, String firstText, int firstWidth, String secondId, String secondText)
	{
		return new PanelBuilder() {{
			childLayoutHorizontal();
			alignRight();
			// The first button's width is scaled here; the second is fixed at 120 per scale unit.
			control(new ButtonBuilder(firstId, firstText) {{
				width(firstWidth * s + "px");
				height(22 * s + "px");
				// The gap between the two buttons is 10px at scale 1.
				marginRight(10 * s + "px");
			}});
			control(new ButtonBuilder(secondId, secondText) {{
				width(120 * s + "px");
				height(22 * s + "px");
			}});
		}};
	}
}
