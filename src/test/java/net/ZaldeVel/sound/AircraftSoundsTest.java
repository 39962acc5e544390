/*
 * Two tests. The first works in the running client: it drives the loaded aircraft through flight
 * modes and stick axes, stepping frames by hand before reading its one emitter, then loads other
 * aircraft and checks that the old emitter was released and replaced. The second builds emitters
 * and a controlled sound from data objects and calls update directly, so the smoothing steps and
 * limits can be traced call by call. frames is reused by the other sound tests.
 */
package net.ZaldeVel.sound;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;

import com.jme3.math.Vector3f;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.model.AxisSource;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.scene.UpdateLoop;
import net.ZaldeVel.units.InputUnit;

import org.junit.jupiter.api.Test;

/**
 * The aircraft's sounds in the running client (headless: their computed pitch and volume are read),
 * and how a sound adds up its curves and smooths them.
 */
class AircraftSoundsTest
{
	/** Runs frames of 16 ms by hand, on the render thread. */
	static void frames(int count)
	{
		UpdateLoop loop = UpdateLoop.getInstance();
		for (int i = 0; i < count; i++)
			loop.update(loop.getNanos() + 16000000L, 16000000L);
	}

	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		// Polls up to 1000 times, 10 ms apart (about 10 s), with each check run on the render
		// thread. The last assert turns a timeout into a failure instead of returning quietly.
		for (int i = 0; i < 1000 && !onRender(condition); i++)
			Thread.sleep(10);
		assertTrue(onRender(condition));
	}

	@Test
	void theRotorSoundFollowsTheFlightAndStopsWhenTheAircraftIsReplaced() throws Exception
	{
		GuiHost host = host();
		SoundEmitter rotor = onRender(() -> {
			AircraftSounds sounds = host.getSceneLoader().getSounds();
			assertEquals(1, sounds.getEmitters().size());
			assertEquals(1, sounds.getControlledSounds().size());
			SoundEmitter emitter = sounds.getEmitters().get(0);
			assertTrue(emitter.sound.isPositional() && emitter.sound.isLooping());
			AxisSource axes = host.getAxes();
			// A faster rotor sounds higher: bank 3 (full speed), then bank 1 (0.8)
			ControllerBinder.setFlightMode(3);
			// 400 frames (6.4 s) give the smoothed pitch time to settle before it is read.
			frames(400);
			float full = emitter.sound.getPitch();
			assertEquals(1, full, 0.02f);
			ControllerBinder.setFlightMode(1);
			frames(400);
			float bank1 = emitter.sound.getPitch();
			assertEquals(0.8f, bank1, 0.02f);
			float standing = emitter.sound.getVolume();
			assertTrue(standing > 0);
			// Collective up and forward: louder, and higher with the speed and the climb
			axes.setPitch(0.6f);
			axes.setElevator(1);
			frames(200);
			assertTrue(emitter.sound.getPitch() > bank1 + 0.05f, "pitch " + emitter.sound.getPitch());
			assertTrue(emitter.sound.getVolume() > standing);
			assertEquals(host.moveModel.getPosition(), emitter.sound.getLocalTranslation());
			assertEquals(host.moveModel.getVelocity(), emitter.sound.getVelocity());
			axes.setPitch(0);
			axes.setElevator(0);
			Engine.getInstance().reset();
			// The emitter is handed out of the render call so that its sound field can be checked
			// after the aircraft is replaced.
			return emitter;
		});
		String data = AssetHub.getDataPath();
		onRender(() -> { host.load(data + "helicopter/RedScale/RedScale.xml", "Scale", data + "helicopter/"); return null; });
		waitFor(() -> !host.isLoading());
		// Releasing the emitter sets its sound to null, while the new aircraft's emitter must have
		// one.
		assertNull(rotor.sound, "released");
		onRender(() -> {
			assertNotSame(rotor, host.getSceneLoader().getSounds().getEmitters().get(0));
			assertNotNull(host.getSceneLoader().getSounds().getEmitters().get(0).sound);
			return null;
		});
		onRender(() -> { host.load(data + "helicopter/BlueTrainer/BlueTrainer.xml", "Trainer", data + "helicopter/"); return null; });
		waitFor(() -> !host.isLoading());
	}

	/** A constant curve: the multiplier c at every input. */
	static GravityCurve constant(float c, boolean primary)
	{
		// Both multipliers are c and the mode is PLAIN, so the curve gives c whatever the input.
		GravityCurve curve = new GravityCurve(new InputUnit(), true, c, true, c, 0, true, 1, 1, SoundCurve.PLAIN, true);
		curve.primary = primary;
		return curve;
	}

	@Test
	void primaryCurvesAddUpTheOthersMultiplyAndTheValuesAreSmoothedAndLimited() throws Exception
	{
		GuiHost host = host();
		onRender(() -> {
			float scale = SoundDriver.getInstance().getScale();
			SoundEmitterData data = new SoundEmitterData();
			data.path = AssetHub.getDataPath() + "helicopter/BlueTrainer/rotor.wav";
			data.volume = 0.5f;
			data.pitchCurves.add(constant(0.6f, true));
			data.pitchCurves.add(constant(0.5f, true));
			data.pitchCurves.add(constant(1.5f, false));
			data.volumeCurves.add(constant(0.4f, true));
			data.volumeCurves.add(constant(0.2f, true));
			data.volumeCurves.add(constant(0.5f, false));
			SoundEmitter emitter = new SoundEmitter(host, data);
			float[] at = { 1, 2, 3 }, still = { 0, 0, 0 };
			CurveInput input = new CurveInput();
			// 10 % of the way each call, from silence: volume (0.4 + 0.2) * 0.5, pitch (0.6 + 0.5) * 1.5
			emitter.update(at, still, 1, input);
			assertEquals(0.1f * 0.3f * 0.5f * scale, emitter.sound.getVolume(), 1e-5f);
			// From silence, the pitch's first step of 0.1 × 1.65 = 0.165 is below the lower limit
			// and is raised to 0.5.
			assertEquals(0.5f, emitter.sound.getPitch(), "the pitch's lower limit");
			// The second step starts from 0.5 for the pitch: 0.5 + 0.1 × (1.65 − 0.5) = 0.615. The
			// volume goes to 0.1 + 0.9 × 0.1 = 0.19 of its target 0.3, times data.volume 0.5.
			emitter.update(at, still, 1, input);
			assertEquals(0.19f * 0.3f * 0.5f * scale, emitter.sound.getVolume(), 1e-5f);
			assertEquals(0.5f + 0.1f * (1.65f - 0.5f), emitter.sound.getPitch(), 1e-5f);
			// The third argument scales only the volume. After 200 calls the volume settles at 0.3
			// × 0.5 = 0.15, times data.volume 0.5, while the pitch reaches its full 1.65.
			for (int i = 0; i < 200; i++)
				emitter.update(at, still, 0.5f, input);
			assertEquals(0.15f * 0.5f * scale, emitter.sound.getVolume(), 1e-4f, "times the gain");
			assertEquals(1.65f, emitter.sound.getPitch(), 1e-4f);
			assertEquals(new Vector3f(1, 2, 3), emitter.sound.getLocalTranslation());
			emitter.reset();
			emitter.update(at, still, 1, input);
			assertEquals(0.1f * 0.3f * 0.5f * scale, emitter.sound.getVolume(), 1e-5f, "from silence after a reset");
			emitter.release();

			// No primary curve: the multipliers alone; the pitch stops at 2 and the volume at 1
			SoundEmitterData loud = new SoundEmitterData();
			loud.path = data.path;
			loud.pitchCurves.add(constant(3, false));
			loud.volumeCurves.add(constant(3, false));
			SoundEmitter limited = new SoundEmitter(host, loud);
			for (int i = 0; i < 200; i++)
				limited.update(at, still, 1, input);
			// 200 calls let both values settle: the pitch curve's 3 stops at 2 and the volume's 3
			// stops at 1, leaving the driver's scale alone.
			assertEquals(2, limited.sound.getPitch());
			assertEquals(scale, limited.sound.getVolume(), 1e-5f);
			limited.release();

			// A controlled sound: the pitch at once, the volume smoothed
			ControlledSoundData control = new ControlledSoundData();
			control.path = data.path;
			AxisCurve pitch = new AxisCurve(new InputUnit(), true, 1.5f), volume = new AxisCurve(new InputUnit(), true, 0.5f);
			pitch.primary = volume.primary = true;
			control.pitchCurves.add(pitch);
			control.volumeCurves.add(volume);
			ControlledSound servo = new ControlledSound(host, control);
			ControlInput axis = new ControlInput();
			axis.axisValue = 1;
			// Here the arguments run position, velocity, input, gain, unlike the emitter's update.
			// The pitch takes 1.5 × axisValue 1 at once, while the volume moves one 10 % step
			// toward 0.5, to 0.05.
			servo.update(at, still, axis, 1);
			assertEquals(1.5f, servo.sound.getPitch(), 1e-5f);
			assertEquals(0.05f * scale, servo.sound.getVolume(), 1e-5f);
			servo.release();
			return null;
		});
	}
}
