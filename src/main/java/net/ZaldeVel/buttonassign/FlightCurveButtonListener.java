package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * OK applies the curves, OK+Save also saves them, Cancel closes without applying; Load and Save
 * open the curve picker and the save dialog.
 */
final class FlightCurveButtonListener implements EventTopicSubscriber {

	private FlightCurveWindow popup;

	FlightCurveButtonListener(FlightCurveWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onEvent(String s, Object o) {
		// This is an unchecked cast, so subscribe this listener only to ButtonClickedEvent topics.
		ButtonClickedEvent event = (ButtonClickedEvent)o;
		if (NiftyManager.getInstance().isActive(popup.getPopupId())) {
			String id = event.getButton().getId();
			if (id.equals("flightCurveButtonOk")) {
				// false applies the curves without saving them.
				popup.applyCurves(false);
			}
			if (id.equals("flightCurveButtonOkSave")) {
				popup.applyCurves(true);
			}
			if (id.equals("flightCurveButtonCancel")) {
				popup.close();
			}
			if (id.equals("flightCurveButtonLoadCurve")) {
				popup.openCurveSelection();
			}
			if (id.equals("flightCurveButtonSaveCurve")) {
				popup.openSaveDialog();
			}
		}
	}
}
