/*
 * Flies the client as it starts, with tests in a fixed order because each builds on the aircraft
 * and files the one before left. The helpers waitFor, key and lookingAtAircraft drive and check
 * the running host from the test thread through onRender; other test classes use waitFor and key
 * too. The tests cover the start airport and aircraft, flying and landing, pause, resume and
 * reset. They also cover the favourite position kept in the airport file, and loading another
 * airport and aircraft and back.
 */
package net.ZaldeVel.scene;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;

import com.jme3.math.FastMath;
import com.jme3.math.Vector3f;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.InputDevice;
import net.ZaldeVel.settings.PropertiesFile;
import net.ZaldeVel.settings.SettingsFile;
import net.ZaldeVel.sky.SkyDome;
import net.ZaldeVel.transition.FadeOut;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The client as it starts: into the first shipped airport with the first helicopter, flown with the
 * keys, paused, reset, and switched to another airport and aircraft.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorldTest
{
	/** Waits until the condition, read on the render thread, holds. */
	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		// Up to 1000 tries 10 ms apart, about 10 s. The last check asserts, so a timeout fails the
		// test.
		for (int i = 0; i < 1000 && !onRender(condition); i++)
			Thread.sleep(10);
		assertTrue(onRender(condition));
	}

	static Vector3f position() throws Exception
	{
		return onRender(() -> host().moveModel.getPosition());
	}

	static void key(int stick, String direction, boolean pressed) throws Exception
	{
		// Sends the stick's action, such as "stick1Up", to that stick's input device, pressed or
		// released.
		onRender(() -> { InputDevice.get(stick).onAction("stick" + stick + direction, pressed, 0); return null; });
	}

	/** Whether the aircraft is in camera 1's view (which lets it move within the inner area). */
	static boolean lookingAtAircraft() throws Exception
	{
		GuiHost host = host();
		return onRender(() -> {
			Vector3f at = host.getCamera().getScreenCoordinates(host.moveModel.getPosition());
			// Screen x and y must lie within the camera's pixel size. Depth z must lie strictly
			// between 0 and 1, in front of the near plane and before the far plane.
			return at.x > 0 && at.x < host.getCamera().getWidth() && at.y > 0 && at.y < host.getCamera().getHeight() && at.z > 0 && at.z < 1;
		});
	}

	@Test
	@Order(1)
	void startsIntoTheFirstAirportWithTheAircraftOnItsStartPosition() throws Exception
	{
		// Order 1: it expects the untouched start, so it must run before any test flies or loads.
		GuiHost host = host();
		assertEquals("Harbour", host.getSkyDome().getSkyName());
		assertTrue(host.getAircraftModel().getFileName().endsWith("BlueTrainer.xml"));
		assertEquals(new Vector3f(0, 0, 0), position());
		assertEquals(FastMath.PI, host.moveModel.getHeading(), 1e-5f);
		assertSame(host.getSceneNode(), host.getSkyDome().getParent());
		assertSame(host.getSceneNode(), host.moveModel.getParent());
		assertNotNull(host.getSkyDome().getChild("SkyPlusY"), "the sky's faces");
		assertNotNull(host.getSkyDome().getChild("Ground"));
		assertTrue(lookingAtAircraft());
		long time = UpdateLoop.getInstance().getNanos();
		Thread.sleep(50);
		// After 50 ms the loop's clock must have moved on.
		assertTrue(UpdateLoop.getInstance().getNanos() > time, "frames run");
		assertTrue(host.getFps() > 0);
		PropertiesFile start = new PropertiesFile("start.properties");
		// Exactly one launch stored in start.properties.
		assertEquals(1, start.getInt("launchCount", 0));
		assertEquals("Harbour", start.getProperty("airport"));
	}

	@Test
	@Order(2)
	void theKeysFlyItAndItLandsAndRests() throws Exception
	{
		key(1, "Up", true);
		waitFor(() -> host().moveModel.getHeight() > 2);
		key(1, "Up", false);
		// With heading π, forward is −z.
		key(2, "Up", true);
		// Nick forward: it flies on along its heading, which is -z here; the camera follows it
		waitFor(() -> host().moveModel.getPosition().z < -3);
		key(2, "Up", false);
		assertTrue(lookingAtAircraft());
		key(1, "Down", true);
		waitFor(() -> host().moveModel.getHeight() == 0);
		Vector3f landed = position();
		Thread.sleep(100);
		key(1, "Down", false);
		// Held down for 100 ms after touching ground, it hasn't moved.
		assertEquals(landed, position(), "it rests");
		assertEquals(0, onRender(() -> host().moveModel.getAirSpeed()));
	}

	@Test
	@Order(3)
	void pauseHoldsItResumeGoesOnResetPutsItBackOnTheFavouriteKeptForTheNextStart() throws Exception
	{
		GuiHost host = host();
		key(1, "Up", true);
		waitFor(() -> host.moveModel.getHeight() > 1);
		// Paused with Up still held; the position must stay put for 100 ms.
		onRender(() -> { Engine.getInstance().pause(); return null; });
		Vector3f held = position();
		Thread.sleep(100);
		assertEquals(held, position());
		onRender(() -> { Engine.getInstance().resume(); return null; });
		// Resumed, the held Up lifts it more than 1 m above where the pause held it.
		waitFor(() -> host.moveModel.getHeight() > held.y + 1);
		key(1, "Up", false);
		// Stick 1 is cleared before the reset, so no held key lifts it again.
		onRender(() -> { InputDevice.get(1).clear(); Engine.getInstance().reset(); return null; });
		assertEquals(new Vector3f(0, 0, 0), position());

		// Fly sideways, land, keep it as the favourite: a reset and a fresh read of the airport find it
		key(1, "Up", true);
		waitFor(() -> host.moveModel.getHeight() > 1);
		key(1, "Up", false);
		key(2, "Right", true);
		waitFor(() -> host.moveModel.getPosition().x > 2);
		key(2, "Right", false);
		onRender(() -> { InputDevice.get(1).clear(); return null; });
		key(1, "Down", true);
		waitFor(() -> host.moveModel.getHeight() == 0);
		key(1, "Down", false);
		// Saved on the ground as the new favourite.
		onRender(() -> { InputDevice.get(1).clear(); host.saveFavorite(); return null; });
		Vector3f favourite = position();
		key(1, "Up", true);
		waitFor(() -> host.moveModel.getHeight() > 1);
		key(1, "Up", false);
		// A reset now puts it back on the favourite, not on the origin.
		onRender(() -> { InputDevice.get(1).clear(); Engine.getInstance().reset(); return null; });
		assertEquals(favourite, position());
		String file = AssetHub.getDataPath() + "Harbour/Harbour.xml";
		// A fresh read of the airport's own file, to show the favourite was written there. Only x
		// and z are compared.
		SkyDome reread = new SkyDome(AssetHub.getDataPath() + "Harbour/", "Harbour.xml", null, new SettingsFile(file));
		reread.loadPositions();
		assertEquals(favourite.x, reread.getDefaultPosition().getX(), 1e-4f);
		assertEquals(favourite.z, reread.getDefaultPosition().getZ(), 1e-4f);
	}

	@Test
	@Order(4)
	void switchingAirportAndAircraftRunsALoadTransition() throws Exception
	{
		GuiHost host = host();
		String data = AssetHub.getDataPath();
		// load starts the fade at once, within the same render call.
		assertTrue(onRender(() -> { host.load(data + "Scene3DMeadow/Scene3DMeadow.xml", "Field", data); return FadeOut.getInstance().isRunning(); }));
		assertTrue(host.isLoading());
		waitFor(() -> !host.isLoading());
		assertEquals("Scene3DMeadow", host.getSkyDome().getSkyName());
		assertEquals(new Vector3f(0, 0, 0), position());
		assertEquals(0, host.moveModel.getHeading());
		onRender(() -> { host.load(data + "plane/YellowGlider/YellowGlider.xml", "Glider", data + "plane/"); return null; });
		waitFor(() -> !host.isLoading());
		assertTrue(host.getAircraftModel().getFileName().endsWith("YellowGlider.xml"));
		assertSame(host.getAircraftModel().getModelPart(), host.moveModel);
		// The aircraft is stored as a path below the data directory, with the platform's
		// separator.
		assertEquals("plane/YellowGlider/YellowGlider.xml".replace('/', java.io.File.separatorChar),
				new PropertiesFile("start.properties").getProperty("aircraft"));

		// Back to the start's airport and aircraft, for the other tests
		onRender(() -> { host.load(data + "Harbour/Harbour.xml", "Town", data); return null; });
		waitFor(() -> !host.isLoading());
		onRender(() -> { host.load(data + "helicopter/BlueTrainer/BlueTrainer.xml", "Trainer", data + "helicopter/"); return null; });
		waitFor(() -> !host.isLoading());
		assertEquals("Harbour", new PropertiesFile("start.properties").getProperty("airport"));
	}
}
