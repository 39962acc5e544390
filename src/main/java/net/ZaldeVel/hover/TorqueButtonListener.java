/*
 * Handles clicks on the torque popup's two buttons. Cancel closes the popup and reports
 * onCancelled without touching any setting. Accept copies the four Helix check boxes, the reverse
 * box and four drop-down indices from the popup element into the RingSettings singleton, then
 * closes and reports onAccepted. Both branches run only while the popup is active, and the
 * callback may be null.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import org.bushe.swing.event.EventTopicSubscriber;

final class TorqueButtonListener implements EventTopicSubscriber {
	private TorquePopup popup;

	TorqueButtonListener(TorquePopup popup) {
		this.popup = popup;
	}

	public final void onEvent(String id, Object data) {
		final ButtonClickedEvent event = (ButtonClickedEvent) data;
		// Acts only while NiftyManager reports this popup id as active; close() calls unregister
		// on that id before either callback runs.
		if (net.ZaldeVel.nifty.NiftyManager.getInstance().isActive(this.popup.getPopupId())) {
			if (event.getButton().getId().equals("torqueButtonCancel")) {
				this.popup.close(); // no data changes
				if (this.popup.callback != null) {
					this.popup.callback.onCancelled();
				}
			}
			// A separate if rather than else changes nothing, since a button has a single id; any
			// other id passes both checks without effect.
			if (event.getButton().getId().equals("torqueButtonOk")) {
				// Only the Helix boxes are stored; the paired Me boxes are not read here, and the
				// popup sets their initial state by negating these same flags.
				final CheckBox checkBoxPitchHelix = this.popup.popup.findNiftyControl("checkBoxPitchHelix", CheckBox.class);
				net.ZaldeVel.settings.RingSettings.getInstance().setPitchByHelix(checkBoxPitchHelix.isChecked());
				
				final CheckBox checkBoxNickHelix = this.popup.popup.findNiftyControl("checkBoxNickHelix", CheckBox.class);
				net.ZaldeVel.settings.RingSettings.getInstance().setNickByHelix(checkBoxNickHelix.isChecked());

				final CheckBox checkBoxRollHelix = this.popup.popup.findNiftyControl("checkBoxRollHelix", CheckBox.class);
				net.ZaldeVel.settings.RingSettings.getInstance().setRollByHelix(checkBoxRollHelix.isChecked());
				
				final CheckBox checkBoxRudderHelix = this.popup.popup.findNiftyControl("checkBoxRudderHelix", CheckBox.class);
				net.ZaldeVel.settings.RingSettings.getInstance().setRudderByHelix(checkBoxRudderHelix.isChecked());
				
				final CheckBox checkBoxReverse = this.popup.popup.findNiftyControl("checkBoxReverse", CheckBox.class);
				net.ZaldeVel.settings.RingSettings.getInstance().setReverse(checkBoxReverse.isChecked());

				// Positions are stored rather than item text, so saved values do not depend on the
				// locale's labels; TorquePopup selects them back by the same index.
				final DropDown dropDownHeight = this.popup.popup.findNiftyControl("dropDownHeight", DropDown.class);
				net.ZaldeVel.settings.RingSettings.getInstance().setHeightIndex(dropDownHeight.getSelectedIndex());
				
				final DropDown dropDownViewDirection = this.popup.popup.findNiftyControl("dropDownViewDirection", DropDown.class);
				net.ZaldeVel.settings.RingSettings.getInstance().setViewDirectionIndex(dropDownViewDirection.getSelectedIndex());
				
				final DropDown dropDownRotationSpeed = this.popup.popup.findNiftyControl("dropDownRotationSpeed", DropDown.class);
				net.ZaldeVel.settings.RingSettings.getInstance().setRotationSpeedIndex(dropDownRotationSpeed.getSelectedIndex());
				
				final DropDown dropDownArea = this.popup.popup.findNiftyControl("dropDownArea", DropDown.class);
				net.ZaldeVel.settings.RingSettings.getInstance().setAreaIndex(dropDownArea.getSelectedIndex());
		
				// Settings are written before close and the callback, so onAccepted already sees
				// the new values.
				this.popup.close();
				if (this.popup.callback != null) {
					this.popup.callback.onAccepted();
				}
			}
		}
	}
}
