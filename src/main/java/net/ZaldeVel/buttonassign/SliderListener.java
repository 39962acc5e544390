package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Keeps the feed-forward percentages beside their sliders in step while a slider is dragged. The
 * slider ids are "slider" + idle-up suffix + "FF" + axis, for example "slider2FFRoll".
 */
final class SliderListener implements EventTopicSubscriber {

	private FlightCurveWindow popup;

	SliderListener(FlightCurveWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onEvent(String s, Object o) {
		SliderChangedEvent event = (SliderChangedEvent)o;
		if (NiftyManager.getInstance().isActive(popup.getPopupId())) {
			String id = event.getSlider().getId();
			// The float is cut to a whole percent. The feed-forward sliders step by 1, so nothing
			// is lost.
			int value = (int)event.getValue();
			// Covers the four idle-up sets, so idleUpSuffixes needs at least four entries. An id
			// that matches none of them changes nothing.
			for (int i = 0; i < 4; i++) {
				if (id.equals("slider" + popup.idleUpSuffixes[i] + "FFNick")) {
					popup.setNickText(i, value);
				}
				if (id.equals("slider" + popup.idleUpSuffixes[i] + "FFRoll")) {
					popup.setRollText(i, value);
				}
				if (id.equals("slider" + popup.idleUpSuffixes[i] + "FFPitch")) {
					popup.setPitchText(i, value);
				}
			}
		}
	}
}
