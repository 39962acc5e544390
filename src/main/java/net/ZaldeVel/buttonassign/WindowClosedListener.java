package net.ZaldeVel.buttonassign;

import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Closing the window through its own close control follows the same path as Cancel, so nothing is
 * written. It serves any popup whose close() does what its Cancel does.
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
