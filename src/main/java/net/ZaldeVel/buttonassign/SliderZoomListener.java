/*
 * Keeps each camera's zoom percent label in step with its slider while the camera popup is active.
 * The slider id tells which label to update.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class SliderZoomListener implements EventTopicSubscriber {
	
	private CameraPopup popup;

	SliderZoomListener(CameraPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public final void onEvent(String s, Object o) {
		SliderChangedEvent event = (SliderChangedEvent)o;
		if (NiftyManager.getInstance().isActive(popup.getPopupId())) {
			if (event.getSlider().getId().equals("sliderGlobalZoom1")) {
				// The cast cuts off the fraction, so a value of 74.9 gives 74 and the label shows
				// "74%".
				int zoomPercent = (int)event.getValue();
				
				popup.updateSliderLabel(1, zoomPercent);
			}
			if (event.getSlider().getId().equals("sliderGlobalZoom2")) {
				int zoomPercent = (int)event.getValue();
				
				popup.updateSliderLabel(2, zoomPercent);
			}
		}
	}
}
