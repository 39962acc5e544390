package net.ZaldeVel.nifty;

import java.util.ArrayList;
import java.util.List;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.load.PopupBase;

/**
 * Shows and closes the client's popups and knows which one is on top.
 */
public final class NiftyManager
{
	private static NiftyManager instance;

	private final List<String> openPopups = new ArrayList<String>();

	private Nifty nifty;

	public static synchronized NiftyManager getInstance()
	{
		// Made once, on first use, under the class lock.
		if (instance == null)
			instance = new NiftyManager();
		return instance;
	}

	public void setNifty(Nifty nifty)
	{
		this.nifty = nifty;
	}

	/**
	 * Shows the popup that was created with the id popupId on the screen.
	 */
	public void register(Screen screen, String popupId, PopupBase popup)
	{
		// Remove then add moves a popup shown again to the end. The list holds each id once, with
		// the topmost last.
		openPopups.remove(popupId);
		openPopups.add(popupId);
		nifty.showPopup(screen, popupId, null);
	}

	/**
	 * Closes the popup and removes it, together with the subscriptions of its elements.
	 */
	public void unregister(String popupId)
	{
		// Only a popup shown through register is closed. An unknown or already closed id does
		// nothing.
		if (openPopups.remove(popupId))
			nifty.closePopup(popupId);
	}

	public boolean isActive(String popupId)
	{
		// True only for the popup on top.
		return !openPopups.isEmpty() && openPopups.get(openPopups.size() - 1).equals(popupId);
	}

	public boolean isActive()
	{
		return !openPopups.isEmpty();
	}

	/**
	 * Whether a dialog is shown over the flight (any popup open): the controller's buttons and the
	 * keys then run no functions.
	 */
	public boolean isScreenActive()
	{
		return isActive();
	}
}
