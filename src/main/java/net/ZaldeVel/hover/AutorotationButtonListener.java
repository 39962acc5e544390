/*
 * Subscribed by AutorotationPopup to both button ids. Close closes the popup and calls
 * onCancelled. Start training first saves the chosen time index, then closes and calls onAccepted.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.FailureSettings;

/**
 * Handles Start training and Close of the autorotation dialog.
 */
final class AutorotationButtonListener implements EventTopicSubscriber {
	private AutorotationPopup popup;

	AutorotationButtonListener(AutorotationPopup popup) {
		this.popup = popup;
	}

	public final void onEvent(String id, Object data) {
		final ButtonClickedEvent event = (ButtonClickedEvent) data;
		// Clicks are handled only while this dialog is the one shown on top.
		if (!NiftyManager.getInstance().isActive(this.popup.getPopupId())) return;

		// FailurePopup subscribes to these same button ids, so the isActive check above limits
		// this handler to clicks while its own dialog is on top.
		if (event.getButton().getId().equals("autorotationButtonCancel")) {
			this.popup.close();
			if (this.popup.callback != null) {
				this.popup.callback.onCancelled();
			}
		}
		if (event.getButton().getId().equals("autorotationButtonOk")) {
			final DropDown dropDownArTime = this.popup.popup.findNiftyControl("dropDownArTime", DropDown.class);
			// Saved before onAccepted, because AutorotationTraining.onAccepted reads the
			// autorotation time through this index.
			FailureSettings.getInstance().setArTimeIndex(dropDownArTime.getSelectedIndex());
			this.popup.close();
			if (this.popup.callback != null) {
				this.popup.callback.onAccepted();
			}
		}
	}
}
