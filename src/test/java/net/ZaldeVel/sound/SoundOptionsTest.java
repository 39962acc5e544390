/*
 * On the render thread the test fixes the options, lets the emitter settle and triggers an
 * announcement, recording the full-setting emitter volume and a clip volume of 1. It then opens
 * SoundOptionsPopup, changes four controls of the top-most popup and presses OK. One frame later
 * the driver, the emitter and the voice must all reflect the new values. It ends by applying the
 * first options again.
 */
package net.ZaldeVel.sound;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.SoundOptionsPopup;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.settings.Options;

import org.junit.jupiter.api.Test;

/** The sound options, set in their dialog, change what plays at once. */
class SoundOptionsTest
{
	@Test
	void soundOffVolumesAndDopplerApplyAtOnce() throws Exception
	{
		GuiHost host = host();
		float before = onRender(() -> {
			Options.getInstance().setSoundOptions(true, 100, true, 100, 300, 100, true);
			host.applySettings();
			// 400 frames (6.4 s) let the smoothed emitter volume settle, so it can serve as the
			// baseline.
			AircraftSoundsTest.frames(400);
			// an announcement, whose clip's volume is read below
			ControllerBinder.setFlightMode(2);
			AircraftSoundsTest.frames(30);
			ControllerBinder.setFlightMode(1);
			AircraftSoundsTest.frames(30);
			assertEquals(1, MotorSoundManager.getInstance().getLastClip().getVolume());
			return host.getSceneLoader().getSounds().getEmitters().get(0).sound.getVolume();
		});
		onRender(() -> new SoundOptionsPopup(host));
		Element e = onRender(() -> host.getNifty().getTopMostPopup());
		onRender(() -> {
			e.findNiftyControl("checkBoxSoundAktiv", CheckBox.class).setChecked(false);
			e.findNiftyControl("sliderSound", Slider.class).setValue(35);
			e.findNiftyControl("soundDopplerFactor", TextField.class).setText("250");
			e.findNiftyControl("sliderCommandSound", Slider.class).setValue(40);
			return null;
		});
		// Nothing changes until OK is pressed; the single frame after it carries the new scale
		// into the emitter.
		press(e, "soundButtonOk");
		onRender(() -> {
			AircraftSoundsTest.frames(1);
			SoundDriver driver = SoundDriver.getInstance();
			assertFalse(driver.isEnabled());
			assertEquals(0.35f, driver.getScale(), 1e-6f);
			// The slider's 35 becomes a scale of 0.35, and the emitter's volume must drop by that
			// factor, within 1 % of the baseline; a baseline of 0.6 would become 0.21.
			assertEquals(0.35f * before, host.getSceneLoader().getSounds().getEmitters().get(0).sound.getVolume(), 0.01f * before);
			assertEquals(250f, driver.getSpeedOfSound());
			MotorSoundManager voice = MotorSoundManager.getInstance();
			assertEquals(0.4f, voice.getLastClip().getVolume(), 1e-6f);
			// With the sound off nothing is announced
			SoundEvent last = voice.getLastEvent();
			ControllerBinder.setFlightMode(2);
			AircraftSoundsTest.frames(60);
			// With the sound on, mode 2 held for 60 frames (0.96 s) is long enough to be
			// announced, so an unchanged last event shows that the announcement was suppressed.
			assertSame(last, voice.getLastEvent());
			ControllerBinder.setFlightMode(1);
			Options.getInstance().setSoundOptions(true, 100, true, 100, 300, 100, true);
			host.applySettings();
			assertTrue(driver.isEnabled());
			return null;
		});
	}
}
