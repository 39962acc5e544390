package net.ZaldeVel.load;

import de.lessvoid.nifty.elements.Element;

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
		window.findElementById(buttonId).setFocus();
	}

	public void close()
	{
		NiftyManager.getInstance().unregister(popupId);
	}
}
