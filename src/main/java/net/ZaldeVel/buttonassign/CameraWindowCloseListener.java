/*
 * Closes the camera popup when the window's closed event arrives, provided NiftyManager still
 * reports the popup as active.
 */
package net.ZaldeVel.buttonassign;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class CameraWindowCloseListener implements EventTopicSubscriber {
	
	private CameraPopup popup;

	CameraWindowCloseListener(CameraPopup popup) {
		this.popup = popup;
	}
	
	public void onEvent(String s, Object o)
	{
		if (NiftyManager.getInstance().isActive(popup.getPopupId())) {
			popup.close();
		}
	}
}
