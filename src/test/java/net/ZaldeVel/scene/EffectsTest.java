/*
 * Turns the flash and shake effects on through their controllers' start requests, then flies the
 * aircraft. It checks that the flash bars keep framing the aircraft's screen bounds and that the
 * shake node moves while the aircraft vibrates. A second test runs frames by hand to check that a
 * stop requested before any flash doesn't swallow the next start. Both effects are stopped and the
 * input reset at the end.
 */
package net.ZaldeVel.scene;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.scene.UpdateLoopTest.FRAME;
import static net.ZaldeVel.scene.UpdateLoopTest.frames;
import static net.ZaldeVel.scene.WorldTest.key;
import static net.ZaldeVel.scene.WorldTest.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.jme3.math.Vector3f;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.InputDevice;

import org.junit.jupiter.api.Test;

/**
 * The flash effect around the aircraft and the shake effect with its vibration, as the HUD menu
 * switches them.
 */
class EffectsTest
{
	/** Whether the flash's left and right bars frame the aircraft's bounds on the screen. */
	static boolean framed(GuiHost host)
	{
		Node flash = (Node) host.getGuiNode().getChild("Flash");
		Spatial left = flash.getChild("FlashBar0"), right = flash.getChild("FlashBar1");
		// The left bar's right edge, its x plus its x scale, must meet the aircraft's left bound,
		// and the right bar's x its right bound. The last condition rejects empty bounds, where
		// both would meet trivially.
		return Math.abs(left.getLocalTranslation().x + left.getLocalScale().x - host.moveModel.getLeft()) < 0.01f
				&& Math.abs(right.getLocalTranslation().x - host.moveModel.getRight()) < 0.01f
				&& host.moveModel.getRight() > host.moveModel.getLeft();
	}

	@Test
	void theFlashFollowsTheAircraftAndTheShakeItsVibration() throws Exception
	{
		GuiHost host = host();
		onRender(() -> { FlashController.requestStart(); ShakeController.requestStart(); return null; });
		// The requests take effect in a later frame, when the two nodes appear under the guiNode.
		waitFor(() -> host.getGuiNode().getChild("Flash") != null && host.getGuiNode().getChild("Shake") != null);
		waitFor(() -> framed(host));
		// The top bound is kept so the wait below can see that the flash followed the aircraft up.
		float top = onRender(() -> host.moveModel.getTop());
		key(1, "Up", true);
		waitFor(() -> host.moveModel.getHeight() > 3);
		key(1, "Up", false);
		waitFor(() -> framed(host) && host.moveModel.getTop() != top);

		assertTrue(onRender(() -> host.moveModel.getVibration()) > 0);
		List<Vector3f> places = new ArrayList<Vector3f>();
		for (int i = 0; i < 5; i++)
		{
			places.add(onRender(() -> host.getGuiNode().getChild("Shake").getLocalTranslation().clone()));
			Thread.sleep(20);
		}
		// Five samples 20 ms apart must give at least three different positions, a real shake
		// rather than one fixed offset.
		assertTrue(places.stream().distinct().count() > 2, "it shakes: " + places);

		onRender(() -> { FlashController.requestStop(); ShakeController.requestStop(); return null; });
		// Stopping removes both nodes from the guiNode.
		waitFor(() -> host.getGuiNode().getChild("Flash") == null && host.getGuiNode().getChild("Shake") == null);
		onRender(() -> { InputDevice.get(1).clear(); Engine.getInstance().reset(); return null; });
	}

	@Test
	void aStopRequestedWhileNoFlashIsShownLeavesTheNextFlashOn() throws Exception
	{
		host();
		// Everything runs in one render call, so only the hand-run frames below advance the flash.
		onRender(() -> {
			List<Boolean> told = new ArrayList<Boolean>();
			FlashController.getInstance().setCallback(told::add);
			FlashController.requestStop();
			frames(1, FRAME);
			FlashController.requestStart();
			frames(3, FRAME);
			assertTrue(FlashController.isActive());
			FlashController.requestStop();
			frames(1, FRAME);
			assertFalse(FlashController.isActive());
			// Three calls in order: false after the early stop, true after the start, false after
			// the final stop.
			assertEquals(List.of(false, true, false), told);
			// The callback is removed so later frames don't call into this test's list.
			FlashController.getInstance().setCallback(null);
			return null;
		});
	}
}
