/*
 * Runs against the client from TestHost: every scene and settings change goes through onRender,
 * which hands the lambda's value back to the test thread, while the waits and sleeps happen
 * outside it. The test holds the climb input, waits for height, switches the path on with fixed
 * ring settings, then samples the marks twice 500 ms apart to see the oldest one replaced. A reset
 * must shrink the path, and switching the toggle off must empty it; the finally block undoes the
 * held input whatever fails.
 */
package net.ZaldeVel.scene.ring;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.shape.Cylinder;

import org.junit.jupiter.api.Test;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.InputDevice;
import net.ZaldeVel.menu.FlightPathToggle;
import net.ZaldeVel.settings.RingSettings;

/** The flight path drawn while the aircraft climbs with the keys, as the flight-path dialog's settings say. */
class FlightPathDisplayTest
{
	@Test
	void theMarksFollowTheSettingsAndGoWhenInactive() throws Exception
	{
		Node path = FlightPathDisplay.getInstance().getNode();
		RingSettings s = RingSettings.getInstance();
		onRender(() -> {
			Engine.getInstance().resume();
			Engine.getInstance().reset();
			// The key is reported pressed and stays held, so the aircraft keeps climbing through
			// every check until the finally block clears it.
			InputDevice.get(1).onAction("stick1Up", true, 0);
			return null;
		});
		try
		{
			waitFor(() -> host().moveModel.getHeight() > 1);
			// arrows, 20 marks, high frequency, coloured by height in Gray
			onRender(() -> {
				s.setType(2); s.setNumber(0); s.setFrequency(2); s.setVariable(1); s.setColorMap(4);
				FlightPathToggle.getInstance().setActive(true);
				return null;
			});
			waitFor(() -> path.getQuantity() == 20);
			float oldest = onRender(() -> path.getChild(0).getLocalTranslation().y);
			Thread.sleep(500);
			onRender(() -> {
				assertEquals(20, path.getQuantity());
				assertTrue(path.getChild(0).getLocalTranslation().y > oldest, "the oldest went");
				float below = -1;
				for (Spatial mark : path.getChildren())
				{
					// The expected grey is the height over 30, clamped to 0..1: a mark at y = 12
					// must be 0.4, and one at y = 45 must be 1.
					float y = mark.getLocalTranslation().y, grey = FastMath.saturate(y / 30);
					assertTrue(y > below, "it climbed");
					below = y;
					assertInstanceOf(Cylinder.class, ((Geometry) mark).getMesh());
					assertEquals(new ColorRGBA(grey, grey, grey, 1), ((Geometry) mark).getMaterial().getParam("Color").getValue());
				}
				Engine.getInstance().reset();
				return null;
			});
			// a reset starts the path again
			waitFor(() -> path.getQuantity() < 20);
			onRender(() -> { FlightPathToggle.getInstance().setActive(false); return null; });
			Thread.sleep(300);
			assertEquals(0, (int) onRender(() -> path.getQuantity()));
		}
		finally
		{
			onRender(() -> { InputDevice.get(1).clear(); Engine.getInstance().reset(); return null; });
		}
	}
}
