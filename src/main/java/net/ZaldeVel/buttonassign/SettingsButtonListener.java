/*
 * Reacts to button clicks while the settings popup is showing. The clicked button's id decides
 * between closing and applying, and both are done by SettingsPopup's static methods on this
 * listener's popup.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Cancel closes the settings popup without writing anything. OK stores the settings, then closes.
 */
final class SettingsButtonListener implements EventTopicSubscriber {

	private SettingsPopup popup;

	SettingsButtonListener(SettingsPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onEvent(String s, Object o) {
		ButtonClickedEvent event = (ButtonClickedEvent)o;
		// A click published while the popup isn't active is ignored.
		if (NiftyManager.getInstance().isActive(popup.getPopupId())) {
			if (event.getButton().getId().equals("globalButtonCancel")) {
				SettingsPopup.close(popup);
			}
			if (event.getButton().getId().equals("globalButtonOk")) {
				SettingsPopup.applySettings(popup);
			}
		}
	}
}
