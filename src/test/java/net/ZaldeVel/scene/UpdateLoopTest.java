/*
 * Checks the frame loop's rules by calling UpdateLoop.update directly on the render thread. Every
 * test runs inside one render call, so the client's own frames can't interleave. frames() advances
 * the loop's clock by a chosen length per frame. Part counts the prepare, step and sync calls the
 * loop makes on a registered part. The tests cover timers and triggers, a pending transition
 * against a running fade, pausing, syncing and the frame rate.
 */
package net.ZaldeVel.scene;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.transition.FadeOut;
import net.ZaldeVel.world.ModelPart;

import org.junit.jupiter.api.Test;

/**
 * The rules the frame loop rests on, each checked over frames run by hand on the render thread,
 * where the client's own frames can't come between.
 */
class UpdateLoopTest
{
	/**
	 * One frame of 16 ms, in nanoseconds.
	 */
	static final long FRAME = 16000000L;

	/** Runs frames of the given length. */
	static void frames(int count, long nanos)
	{
		UpdateLoop loop = UpdateLoop.getInstance();
		for (int i = 0; i < count; i++)
			loop.update(loop.getNanos() + nanos, nanos);
	}

	/** Counts what the loop asks of it. */
	static final class Part extends ModelPart
	{
		/**
		 * Counts of calls to prepare, step and sync.
		 */
		int prepared, steps, synced;

		Part() { super("part"); }
		public void prepare() { prepared++; }
		public void step(boolean relaxed, int loop, int loops) { steps++; }
		public void sync() { synced++; }
	}

	@Test
	void timersAndTriggersAreRemovedWhenDone() throws Exception
	{
		host();
		onRender(() -> {
			int[] ticks = { 0 }, checks = { 0 }, once = { 0 };
			// a timer adds itself to the loop when made
			new Timer(0.03f, true) { public boolean tick(long nanos) { return ++ticks[0] == 3; } };
			new Timer(0.03f, false) { public boolean tick(long nanos) { once[0]++; return false; } };
			// The trigger is done on its second check, after which it is checked no more.
			UpdateLoop.getInstance().addTrigger((time, delta) -> ++checks[0] == 2);
			frames(30, FRAME);
			assertEquals(3, ticks[0], "a repeating timer ticks every 30 ms until it is done");
			assertEquals(1, once[0], "a timer that does not repeat ticks once");
			assertEquals(2, checks[0]);
			return null;
		});
	}

	@Test
	void aTransitionCountsDownOnceAFrameWhileNoFadeRuns() throws Exception
	{
		GuiHost host = host();
		onRender(() -> {
			List<String> told = new ArrayList<String>();
			int[] frame = { 0 };
			// The listener records the frame each call came in, and the done call makes the host
			// active again.
			PendingTransition pending = new PendingTransition(PendingTransition.Type.loadFlight, new PendingTransition.Listener() {
				public void onSwitch() { told.add("switch " + frame[0]); }
				public void onDone() { told.add("done " + frame[0]); host.setActive(true); }
			});
			// Reloads the current aircraft, so the transition changes nothing else.
			pending.flight = host.getAircraftModel().getFileName();
			// The fade starts first, so the countdown must wait for it to end.
			FadeOut.getInstance().start();
			UpdateLoop.getInstance().setPendingEvent(pending);
			for (frame[0] = 1; frame[0] <= 30; frame[0]++)
			{
				// Frames of 100 ms; by frame 4 the 0.4 s fade is still running and the countdown
				// hasn't moved from 20.
				frames(1, 100000000L);
				if (frame[0] == 4)
					assertEquals(20, pending.countdown, "the fade of 0.4 s runs: no step");
			}
			assertEquals(List.of("switch 10", "done 24"), told);
			return null;
		});
		onRender(() -> { frames(3, 200000000L); return null; });
	}

	@Test
	void pausedFramesStepNothingAndEveryObjectIsSynced() throws Exception
	{
		host();
		onRender(() -> {
			UpdateLoop loop = UpdateLoop.getInstance();
			// Two parts are registered with the loop, and each counts what the loop asks of it.
			Part a = new Part(), b = new Part();
			loop.register(a);
			loop.register(b);
			Engine.getInstance().pause();
			frames(3, FRAME);
			Engine.getInstance().resume();
			assertEquals(0, a.steps);
			// While paused, prepare is still called once per frame, but step isn't called at all.
			assertEquals(3, a.prepared, "prepared also while paused");
			frames(1, FRAME);
			// One 16 ms frame at the default 1000 per second gives 16 steps of 1 ms.
			assertEquals(16, a.steps, "a step each millisecond");
			frames(40, FRAME);
			// 40 more frames cover 640 ms, past half a second, so both parts are synced equally
			// often.
			assertTrue(a.synced > 0 && b.synced == a.synced, "every object is synced each half second");
			// Parts are unregistered through an AircraftModel that wraps them.
			loop.unregister(new AircraftModel("a", a));
			loop.unregister(new AircraftModel("b", b));
			frames(1, FRAME);
			// b took 16 × 41 = 656 steps over the 41 running frames. The frame after its removal
			// adds none.
			assertEquals(16 * 41, b.steps);

			loop.setFrameRate(500);
			loop.register(a);
			int steps = a.steps;
			frames(1, FRAME);
			// At 500 steps a second, a 16 ms frame gives 8.
			assertEquals(8, a.steps - steps, "500 steps a second");
			// Back to 1000 and unregistered, so later tests see the default loop.
			loop.setFrameRate(1000);
			loop.unregister(new AircraftModel("a", a));
			return null;
		});
	}
}
