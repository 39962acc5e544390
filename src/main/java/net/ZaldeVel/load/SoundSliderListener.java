/*
 * Keeps each slider's percentage readout in step with the slider while the popup is active. It
 * routes each event by slider id to the matching update method on the popup, and ids that match
 * none of the three are ignored.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class SoundSliderListener implements EventTopicSubscriber
{
	private SoundOptionsPopup popup;

	SoundSliderListener(SoundOptionsPopup popup_)
	{
		popup = popup_;
	}

	@Override
	public final void onEvent(String topic, Object data)
	{
		SliderChangedEvent event = (SliderChangedEvent) data;
		if (NiftyManager.getInstance().isActive(popup.getPopupId()))
		{
			if (event.getSlider().getId().equals("sliderSound"))
			{
				// The value is truncated here, so 55.7 becomes 55, and the updater then casts it
				// again.
				int value = (int) event.getValue();
				popup.updateSoundLabel(value);
			}
			if (event.getSlider().getId().equals("sliderAmbientSound"))
			{
				int value = (int) event.getValue();
				popup.updateAmbientLabel(value);
			}
			if (event.getSlider().getId().equals("sliderCommandSound"))
			{
				int value = (int) event.getValue();
				popup.updateCommandLabel(value);
			}
		}
	}
}
