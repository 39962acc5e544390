/*
 * Reads the HUD's texts, gauges and horizon from the guiNode while the aircraft is flown with the
 * stick keys. It checks what the HUD shows at rest, climbing and in a banked forward turn. The
 * airspeed gauge and trend graph are also driven directly on a detached UiScale with chosen times
 * and samples. The helpers texts, part and angle read slots and needle rotations; texts is also
 * used by the other test classes.
 */
package net.ZaldeVel.scene;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.scene.WorldTest.key;
import static net.ZaldeVel.scene.WorldTest.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import com.jme3.font.BitmapText;
import com.jme3.math.FastMath;
import com.jme3.math.Vector3f;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.InputDevice;
import net.ZaldeVel.instruments.AirspeedGauge;
import net.ZaldeVel.instruments.TrendGraph;
import net.ZaldeVel.view.UiScale;

import org.junit.jupiter.api.Test;

/**
 * The HUD as the client shows it while the aircraft flies, and the rules of its instruments.
 */
class HudTest
{
	/** The texts shown in the HUD's slot, in the order they were put there; on the render thread. */
	static List<String> texts(String slot) throws Exception
	{
		// Doesn't switch threads itself, so callers wrap it in onRender. The texts come out in the
		// slot's scene-graph order.
		return ((Node) host().getGuiNode().getChild(slot)).descendantMatches(BitmapText.class).stream()
				.map(BitmapText::getText).collect(Collectors.toList());
	}

	static Spatial part(String name) throws Exception
	{
		return onRender(() -> host().getGuiNode().getChild(name));
	}

	/** The angle a needle of the gauge is turned to, degrees. */
	static float angle(Node gauge, String needle)
	{
		// toAngles yields rotations about x, y and z. A needle turns in the screen plane, so the z
		// angle is its reading.
		float[] angles = gauge.getChild(needle).getLocalRotation().toAngles(null);
		return angles[2] * FastMath.RAD_TO_DEG;
	}

	@Test
	void theHudShowsTheAircraftsValuesAsItFlies() throws Exception
	{
		GuiHost host = host();
		// Releases both sticks and resets, so the HUD starts from rest.
		onRender(() -> { InputDevice.get(1).clear(); InputDevice.get(2).clear(); Engine.getInstance().reset(); return null; });
		// air speed, height, heading, vertical speed; the rotor speed
		waitFor(() -> texts("SlotB").equals(List.of("0", "0", "180", "0")));
		// the rotor speed in rpm, 2000 at full speed, to the ten below
		assertTrue(onRender(() -> String.join("", texts("SlotL")).trim()
				.equals(Math.round(host.moveModel.getRotorSpeed() * 2000) / 10 + "0 rpm")));
		// At rest the horizon line sits at y = 0.
		assertEquals(0, part("horizLine").getLocalTranslation().y);

		key(1, "Up", true);
		waitFor(() -> host.moveModel.getHeight() > 2);
		List<String> climbing = onRender(() -> texts("SlotB"));
		// SlotB holds air speed, height, heading and vertical speed in that order, so index 1 is
		// height and index 3 is vertical speed.
		assertTrue(Integer.parseInt(climbing.get(1)) >= 2, "height " + climbing);
		assertTrue(Integer.parseInt(climbing.get(3)) > 0, "vertical speed " + climbing);
		key(1, "Up", false);
		// Stick 2 Up and Right nick and roll it, and stick 1 Left turns it. The wait needs all
		// four motions before reading the HUD.
		key(2, "Up", true);
		key(2, "Right", true);
		key(1, "Left", true);
		waitFor(() -> host.moveModel.getAirSpeed() > 4 && Math.abs(host.moveModel.getHeading() - FastMath.PI) > 0.2f
				&& host.moveModel.getNick() > 0.1f && host.moveModel.getRoll() > 0.2f);
		List<String> flying = onRender(() -> texts("SlotB"));
		// 4 m/s is 14.4 km/h, so a speed over 4 m/s must show as more than 10.
		assertTrue(Integer.parseInt(flying.get(0)) > 10, "air speed in km/h " + flying);
		assertNotEquals("180", flying.get(2), "heading");
		assertTrue(part("horizLine").getLocalTranslation().y > 10, "nose down: the horizon moves up");
		// The roll is read from the z rotation of the node holding "horiz".
		assertTrue(part("horiz").getParent().getLocalRotation().toAngles(null)[2] > 0.1f, "rolled");
		// turning on past north, the heading stays within one turn
		for (int i = 0; i < 40; i++, Thread.sleep(100))
			onRender(() -> {
				// 40 samples 100 ms apart follow the turn for about 4 s. The heading must stay in
				// [0, 2π) and its shown value in 0 to 360 as it passes north.
				float heading = host.moveModel.getHeading();
				int shown = Integer.parseInt(texts("SlotB").get(2));
				assertTrue(heading >= 0 && heading < FastMath.TWO_PI && shown >= 0 && shown <= 360, heading + " shown as " + shown);
				return null;
			});
		key(2, "Up", false);
		key(2, "Right", false);
		key(1, "Left", false);

		onRender(() -> { InputDevice.get(1).clear(); InputDevice.get(2).clear(); Engine.getInstance().reset(); return null; });
	}

	@Test
	void theMaxNeedleHoldsForFourSecondsThenDrops() throws Exception
	{
		GuiHost host = host();
		onRender(() -> {
			// A fresh UiScale and gauge. The gauge's node is the last child of slot G, and the HUD
			// node is detached so only these calls move the needles.
			UiScale hud = new UiScale(host);
			AirspeedGauge gauge = new AirspeedGauge(hud, hud);
			Node root = (Node) hud.getSlotG().getChild(hud.getSlotG().getQuantity() - 1);
			hud.getNode().removeFromParent();
			long second = 1000000000L;
			// update takes the speed and a time in nanoseconds. The needle angle is 120 − 3.6 ×
			// speed, so 30 gives 12°.
			gauge.update(30, 0);
			assertEquals(120 - 3.6f * 30, angle(root, "maxZeiger"), 1e-3f);
			gauge.update(10, 4 * second);
			// At exactly four seconds after the peak, the max needle still holds 30.
			assertEquals(120 - 3.6f * 30, angle(root, "maxZeiger"), 1e-3f, "held four seconds");
			assertEquals(120 - 3.6f * 10, angle(root, "zeiger"), 1e-3f);
			gauge.update(10, 4 * second + 1);
			// One nanosecond later it drops 0.3 per call: 29.7, an angle of about 13.08°.
			assertEquals(120 - 3.6f * 29.7f, angle(root, "maxZeiger"), 1e-3f, "then it drops 0.3 a call");
			gauge.update(10, 4 * second + 2);
			assertEquals(120 - 3.6f * 29.4f, angle(root, "maxZeiger"), 1e-3f);
			gauge.update(35, 5 * second);
			gauge.update(20, 9 * second);
			// 35 at 5 s is a new peak, still held at 9 s, four seconds later.
			assertEquals(120 - 3.6f * 35, angle(root, "maxZeiger"), 1e-3f, "a new highest speed is held anew");
			gauge.update(20, 9 * second + 1);
			assertEquals(120 - 3.6f * 34.7f, angle(root, "maxZeiger"), 1e-3f);
			return null;
		});
	}

	@Test
	void theTrendGraphKeepsFiftySamplesClampedToItsHeight() throws Exception
	{
		GuiHost host = host();
		onRender(() -> {
			UiScale hud = new UiScale(host);
			TrendGraph graph = new TrendGraph(hud, hud);
			Node root = (Node) hud.getSlotG().getChild(hud.getSlotG().getQuantity() - 1);
			hud.getNode().removeFromParent();
			// The graph's heights scale by 600 over the window height. For example, a 1200 high
			// window gives 0.5, so speed 60 sits at y = 30.
			float scale = 600f / net.ZaldeVel.menu.UiScale.windowHeight;
			// 60 samples into a 50-point graph: point0 holds the newest, 60, and point49 holds 60
			// − 49 = 11. There is no point50.
			for (int speed = 1; speed <= 60; speed++)
				graph.pushSample(speed);
			assertNull(root.getChild("point50"));
			assertEquals(scale * 60, root.getChild("point0").getLocalTranslation().y, 1e-4f, "the newest on the left");
			assertEquals(scale * 11, root.getChild("point49").getLocalTranslation().y, 1e-4f, "the 50th newest on the right");
			// Points are 5 apart starting at 2.5, so point49 sits at 2.5 + 245 = 247.5.
			assertEquals(2.5f + 5 * 49, root.getChild("point49").getLocalTranslation().x);
			graph.pushSample(10000);
			graph.pushSample(-50);
			// The newest sample, −50, clamps to 0. The one before, 10000, clamps to 120.
			assertEquals(0, root.getChild("point0").getLocalTranslation().y);
			assertEquals(120, root.getChild("point1").getLocalTranslation().y);
			// After a reset and one sample, only point0 holds a value. The older points fall to 0.
			graph.reset();
			graph.pushSample(4);
			assertEquals(scale * 4, root.getChild("point0").getLocalTranslation().y, 1e-4f);
			assertEquals(0, root.getChild("point1").getLocalTranslation().y, "a reset clears it on the next sample");
			return null;
		});
	}
}
