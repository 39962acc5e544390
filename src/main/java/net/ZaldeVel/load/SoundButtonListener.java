/*
 * Handles the Cancel and OK buttons of the sound popup, and acts only while NiftyManager reports
 * the popup as active. Cancel just closes the popup. OK reads every control back by its element
 * id, stores all the values in Options in one call, has the host apply the settings, and then
 * closes. The ids looked up here must match the ones the layout builders assign.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.TextField;

import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.Options;

import org.bushe.swing.event.EventTopicSubscriber;

final class SoundButtonListener implements EventTopicSubscriber
{
	private SoundOptionsPopup popup;

	SoundButtonListener(SoundOptionsPopup popup_)
	{
		popup = popup_;
	}

	@Override
	public final void onEvent(String topic, Object data)
	{
		ButtonClickedEvent event = (ButtonClickedEvent) data;
		// Clicks that arrive while this popup is not reported active are dropped.
		if (NiftyManager.getInstance().isActive(popup.getPopupId()))
		{
			if (event.getButton().getId().equals("soundButtonCancel"))
			{
				popup.close();
			}
			if (event.getButton().getId().equals("soundButtonOk"))
			{
				// Falls back to 300 when the field does not hold a number
				float dopplerFactor = 300f;
				try
				{
					TextField textField = popup.popupElement.findNiftyControl("soundDopplerFactor", TextField.class);
					// Any failure here, such as text like 12a or an empty field, lands in the
					// catch, so the 300 default stays.
					dopplerFactor = Float.parseFloat(textField.getRealText());
				} catch (Exception e)
				{
					ErrorLog.getInstance().log("Problems parsing doppler factor. Using 300.0");
				}
				CheckBox checkbox = popup.popupElement.findNiftyControl("checkBoxSoundAktiv", CheckBox.class);
				boolean soundAktiv = checkbox.isChecked();
				checkbox = popup.popupElement.findNiftyControl("checkBoxAmbientSoundAktiv", CheckBox.class);
				boolean ambientSoundAktiv = checkbox.isChecked();
				checkbox = popup.popupElement.findNiftyControl("checkBoxCommandSoundAktiv", CheckBox.class);
				boolean commandSoundAktiv = checkbox.isChecked();
				Slider slider = popup.popupElement.findNiftyControl("sliderSound", Slider.class);
				// The cast truncates, so a slider resting at 73.6 is stored as 73; the same holds
				// for the other two volumes.
				int soundVolume = (int) slider.getValue();
				slider = popup.popupElement.findNiftyControl("sliderAmbientSound", Slider.class);
				int ambientSoundVolume = (int) slider.getValue();
				slider = popup.popupElement.findNiftyControl("sliderCommandSound", Slider.class);
				int commandSoundVolume = (int) slider.getValue();
				// The argument order differs from the read order: the doppler factor comes before
				// the command volume, and the command enabled flag goes last.
				Options.getInstance().setSoundOptions(soundAktiv, soundVolume, ambientSoundAktiv, ambientSoundVolume, dopplerFactor, commandSoundVolume, commandSoundAktiv);
				// Options are updated before applySettings runs, and the popup closes only after
				// both.
				popup.host.applySettings();
				popup.close();
			}
		}
	}
}
