package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Keeps the Helix and the Me box of each axis opposite, so one of them is always checked.
 */
final class TorqueCheckBoxListener implements EventTopicSubscriber {
	private TorquePopup popup;
	private boolean updating = false;

	TorqueCheckBoxListener(final TorquePopup popup) {
		this.popup = popup;
	}

	public final void onEvent(final String id, final Object data) {
		final CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent) data;
		// Setting the partner box fires an event too; the updating flag stops it from coming back.
		if (updating) return;
		// The partner is built by cutting 5 or 2 characters, the lengths of Helix and Me, so every
		// paired id must end in one of them.
		final String boxId = event.getCheckBox().getId();
		// "checkBoxPitchHelix" pairs with "checkBoxPitchMe" and the other way round.
		final String partner = boxId.endsWith("Helix") ? boxId.substring(0, boxId.length() - 5) + "Me" : boxId.substring(0, boxId.length() - 2) + "Helix";
		updating = true;
		final CheckBox checkBox = popup.popup.findNiftyControl(partner, CheckBox.class);
		// The partner always gets the opposite of the new state, so unchecking one box checks the
		// other.
		checkBox.setChecked(!event.isChecked());
		updating = false;
	}
}
