/*
 * Looks up the airport's pilot positions on the sky dome and moves camera 1 to the one keyed 0.
 * After a frame the camera must stand exactly there, and it is then moved back to where it was.
 */
package net.ZaldeVel.scene;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.model.PilotPosition;

import org.junit.jupiter.api.Test;
import org.openmali.vecmath2.Point3f;

/** The airport's pilot positions, from the one the pilot menu lists first; choosing one moves camera 1 there. */
class PilotPositionTest
{
	@Test
	void choosingAPilotPositionMovesTheViewer() throws Exception
	{
		GuiHost host = host();
		// The map is raw and keyed by Short. The (short) casts make the lookups box to Short too;
		// plain int literals would box to Integer and never match.
		HashMap positions = host.getSkyDome().getPilotPositions();
		assertTrue(positions.containsKey((short) -1) && positions.containsKey((short) 0));
		// The former position is kept so the camera can be put back afterwards.
		Point3f chosen = ((PilotPosition) positions.get((short) 0)).position, before = onRender(() -> Cameras.get(1).getPosition());
		onRender(() -> { Cameras.get(1).setPilotPosition(chosen); return null; });
		CamerasTest.nextFrame();
		Point3f at = onRender(() -> Cameras.get(1).getPosition());
		// Moved back before asserting, so a failed assertion doesn't leave camera 1 elsewhere for
		// later tests.
		onRender(() -> { Cameras.get(1).setPilotPosition(before); return null; });
		assertEquals(chosen.getX(), at.getX(), 1e-4f);
		assertEquals(chosen.getY(), at.getY(), 1e-4f);
		assertEquals(chosen.getZ(), at.getZ(), 1e-4f);
	}
}
