/*
 * One render call steps frames of 16 ms and reads MotorSoundManager's last event and clip after
 * each change. An asset listener records the names of the loaded files, which tells which
 * language's clip was played. A German file is deleted first, so the German rescue-off
 * announcement has no clip: its event is still recorded, the clip is null, and the error log must
 * name the file. The call ends by putting the mode, language and listener back.
 */
package net.ZaldeVel.sound;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.sound.AircraftSoundsTest.frames;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.jme3.asset.AssetEventListener;
import com.jme3.asset.AssetKey;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.tutorial.Tutorial;

import org.junit.jupiter.api.Test;

/**
 * The voice announcements over frames of 16 ms run by hand: which one is chosen, after which
 * delay, from which language's files.
 */
class VoiceAnnouncementTest
{
	@Test
	void motorBankAndRescueAreAnnouncedAfterTheirDelaysInTheLanguageButNotRightAfterAReset() throws Exception
	{
		GuiHost host = host();
		MotorSoundManager voice = MotorSoundManager.getInstance();
		// A missing voice file is logged and stays silent
		Files.delete(Paths.get(AssetHub.getGermanVoicePath() + "rettung_e.wav"));
		List<String> loaded = new ArrayList<String>();
		// Only assetLoaded records anything; the other two callbacks are required by the
		// interface.
		AssetEventListener files = new AssetEventListener() {
			public void assetLoaded(AssetKey key) { loaded.add(key.getName()); }
			public void assetRequested(AssetKey key) { }
			public void assetDependencyNotFound(AssetKey parentKey, AssetKey dependentAssetKey) { }
		};
		onRender(() -> {
			host.getAssetManager().addAssetEventListener(files);
			LocaleManager.getInstance().setLanguage(0);
			ControllerBinder.setFlightMode(1);
			frames(100);

			ControllerBinder.setFlightMode(0);
			// 20 frames are 0.32 s, under the 0.4 s delay, and 10 more make 0.48 s, past it.
			frames(20);
			assertNotEquals(SoundEvent.MOTOR_OFF, voice.getLastEvent(), "not before 0.4 s");
			frames(10);
			assertEquals(SoundEvent.MOTOR_OFF, voice.getLastEvent());
			assertTrue(loaded.contains("motor_off.wav"));
			assertNotNull(voice.getLastClip());
			// After the motor was off, a bank switches it on
			ControllerBinder.setFlightMode(2);
			frames(30);
			assertEquals(SoundEvent.MOTOR_ON, voice.getLastEvent());
			ControllerBinder.setFlightMode(3);
			frames(30);
			assertEquals(SoundEvent.BANK_3, voice.getLastEvent());

			// In German; rescue off after 1.5 s
			LocaleManager.getInstance().setLanguage(1);
			Tutorial.getInstance().setRescueActive(true);
			frames(30);
			assertEquals(SoundEvent.RESCUE_ON, voice.getLastEvent());
			assertTrue(loaded.contains("rettung_s.wav"));
			Tutorial.getInstance().setRescueActive(false);
			// 90 frames are 1.44 s, just short of the 1.5 s delay; 10 more reach 1.6 s.
			frames(90);
			assertEquals(SoundEvent.RESCUE_ON, voice.getLastEvent());
			frames(10);
			assertEquals(SoundEvent.RESCUE_OFF, voice.getLastEvent());
			assertNull(voice.getLastClip(), "silent");

			// A change within 0.3 s after a reset is not announced, one after it is
			Engine.getInstance().reset();
			// 10 frames are 0.16 s, so the switch to bank 1 falls inside the 0.3 s after the reset
			// and stays unannounced even 60 frames later. The switch to bank 2 comes well after
			// that window.
			frames(10);
			ControllerBinder.setFlightMode(1);
			frames(60);
			assertEquals(SoundEvent.RESCUE_OFF, voice.getLastEvent());
			ControllerBinder.setFlightMode(2);
			frames(30);
			assertEquals(SoundEvent.BANK_2, voice.getLastEvent());

			ControllerBinder.setFlightMode(1);
			LocaleManager.getInstance().setLanguage(0);
			host.getAssetManager().removeAssetEventListener(files);
			return null;
		});
		assertTrue(Files.readString(Paths.get(AssetHub.getBasePath() + "errorlog.txt")).contains("rettung_e.wav missing"));
	}
}
