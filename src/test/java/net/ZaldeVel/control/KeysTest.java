package net.ZaldeVel.control;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Paths;

import com.jme3.input.KeyInput;
import com.jme3.math.Vector3f;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.hover.Training;
import net.ZaldeVel.settings.RingSettings;
import net.ZaldeVel.tutorial.Tutorial;

import org.junit.jupiter.api.Test;

/**
 * Without a controller the keyboard flies, and its keys run the functions of the default keyboard
 * mapping: P pauses and resumes, space resets, R switches the rescue mode, T stops and starts the
 * training, Enter raises the hover training's height.
 */
class KeysTest
{
	/** Presses the key over the flight, once the frame it was last pressed in is over. */
	static void key(int code) throws Exception
	{
		// Noting the input frame first, and pressing only once a later frame has begun, keeps two
		// quick presses in different input frames.
		long frame = onRender(() -> Engine.getInstance().getInputFrame());
		while (onRender(() -> Engine.getInstance().getInputFrame()) <= frame)
			Thread.sleep(5);
		onRender(() -> { host().keyPressed(code); return null; });
	}

	@Test
	void keysRunTheDefaultKeyboardFunctionsWhenNoControllerHasAFile() throws Exception
	{
		GuiHost host = host();
		// No controller is attached, so the client falls back to the keyboard and logs the missing
		// none.xml.
		assertEquals("No Controller", host.getInput().getControllerName());
		assertFalse(host.getInput().hasAvailableController());
		assertTrue(Files.readString(Paths.get(AssetHub.getBasePath(), "errorlog.txt"))
				.contains("Controller configuration file not found: " + AssetHub.getConfigDirectory() + "none.xml"));

		// The reset position is taken on the render thread, so the space key's reset below can be
		// compared against it.
		Vector3f start = onRender(() -> { Engine.getInstance().reset(); return host.moveModel.getPosition(); });
		key(KeyInput.KEY_P);
		assertTrue(Engine.getInstance().isPaused());
		key(KeyInput.KEY_P);
		assertFalse(Engine.getInstance().isPaused());

		// The stick is held up only until the model is 1 m high. Then it is let go and cleared, so
		// nothing keeps climbing after the reset.
		onRender(() -> { InputDevice.get(1).onAction("stick1Up", true, 0); return null; });
		for (int i = 0; i < 1000 && onRender(() -> host.moveModel.getHeight()) < 1; i++)
			Thread.sleep(10);
		onRender(() -> { InputDevice.get(1).onAction("stick1Up", false, 0); InputDevice.get(1).clear(); return null; });
		key(KeyInput.KEY_SPACE);
		assertEquals(start, onRender(() -> host.moveModel.getPosition()));
	}

	@Test
	void rSwitchesTheRescueTStopsAndStartsTheTrainingAgainEnterRaisesTheHoverHeight() throws Exception
	{
		GuiHost host = host();
		key(KeyInput.KEY_R);
		assertTrue(Tutorial.getInstance().isRescueActive());
		key(KeyInput.KEY_R);
		assertFalse(Tutorial.getInstance().isRescueActive());

		// the hover training holding 1 m, as its dialog's OK starts it
		onRender(() -> {
			RingSettings settings = RingSettings.getInstance();
			settings.setPitchByHelix(true);
			// Height index 2 is the 1 m that the training below settles at.
			settings.setHeightIndex(2);
			new Training(host, false).onAccepted();
			return null;
		});
		key(KeyInput.KEY_T);
		assertFalse(Training.isRunning());
		Thread.sleep(50);
		key(KeyInput.KEY_T);
		assertTrue(Training.isRunning());
		// Each wait polls every 10 ms, for at most 1000 rounds.
		for (int i = 0; i < 1000 && Math.abs(onRender(() -> host.moveModel.getHeight()) - 1) > 0.05f; i++)
			Thread.sleep(10);
		// Enter takes the training's height from 1 m to 1.5 m.
		key(KeyInput.KEY_RETURN);
		for (int i = 0; i < 1000 && Math.abs(onRender(() -> host.moveModel.getHeight()) - 1.5f) > 0.05f; i++)
			Thread.sleep(10);
		assertEquals(1.5f, onRender(() -> host.moveModel.getHeight()), 0.05f);
		key(KeyInput.KEY_T);
		assertFalse(Training.isRunning());
		// The reset leaves the model at rest for the tests that follow.
		onRender(() -> { Engine.getInstance().reset(); return null; });
	}
}
