package net.ZaldeVel.buttonassign;

import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Closing the window through its own close control closes the popup as Cancel does, so nothing is
 * applied.
 */
final class WindowClosedListener implements EventTopicSubscriber {

	private PopupBase popup;

	WindowClosedListener(PopupBase popup) {
		this.popup = popup;
	}

	public void onEvent(String s, Object o)
	{
		if (NiftyManager.getInstance().isActive(popup.getPopupId())) {
			popup.close();
		}
	}
}
