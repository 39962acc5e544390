/*
 * Handles the window's own close by calling close() while the popup is active, so nothing is saved
 * and no callback runs.
 */
package net.ZaldeVel.hover;

import org.bushe.swing.event.EventTopicSubscriber;

final class TorqueWindowClosedListener implements EventTopicSubscriber {
	private TorquePopup popup;

	TorqueWindowClosedListener(TorquePopup popup) {
		this.popup = popup;
	}

	public final void onEvent(String id, Object data) {
		if (net.ZaldeVel.nifty.NiftyManager.getInstance().isActive(this.popup.getPopupId())) {
			this.popup.close();
		}
	}
}
