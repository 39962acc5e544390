package net.ZaldeVel.tutorial;

import com.jme3.math.FastMath;
import com.jme3.math.Vector3f;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.scene.Cameras;
import net.ZaldeVel.settings.HudSettings;
import net.ZaldeVel.sky.SkyDome;
import net.ZaldeVel.world.aircraft.Airframe;

import org.openmali.vecmath2.Point3f;

/**
 * The guided flying lessons of the training menu. A step puts the aircraft on the ground at the
 * airport's default start position, turned for the lesson, with the pilot standing behind that
 * position as the airport faces; it leaves the user the sticks the lesson trains and shows its
 * instructions (tutorialStep&lt;n&gt;) for a while:
 * <ol>
 * <li>lift-off and landing: stick 1 only (collective and tail), nick and roll stay level;</li>
 * <li>a slow promenade around the scene, only on a scene whose name starts with "Scene3D";</li>
 * <li>hovering tail-in;</li>
 * <li>hovering side-on, the aircraft turned a quarter;</li>
 * <li>hovering nose-in, the aircraft turned towards the pilot;</li>
 * <li>a circuit of the field.</li>
 * </ol>
 * A reset (UpdateLoop.requestReset) starts the running step again. Stopping gives the user all
 * sticks back, and a reset puts the aircraft on the favourite start position again.
 */
public final class Tutorial
{
	/**
	 * Steps are numbered 1 to 6; TURN holds step n at n-1, so any other step number fails there.
	 */
	public static final int STEP_1 = 1, STEP_2 = 2, STEP_3 = 3, STEP_4 = 4, STEP_5 = 5, STEP_6 = 6;

	/** How far each step turns the aircraft from the start heading, rad */
	private static final float[] TURN = { 0, 0, 0, FastMath.HALF_PI, FastMath.PI, 0 };

	/** How long the instructions are shown, s */
	private static final float INSTRUCTION_TIME = 15;

	private static Tutorial instance;

	/** The step running, 0 for none */
	private int step;

	private GuiHost host;

	public static synchronized Tutorial getInstance()
	{
		if (instance == null)
			instance = new Tutorial();
		return instance;
	}

	/**
	 * Sets the aircraft up for the step (STEP_1 to STEP_6) and shows its instructions (the menu,
	 * TutorialMenuListener, refuses step 2 on a scene that is not 3-D).
	 */
	public void start(int step, GuiHost host)
	{
		// Ends any running step before setting up the new one.
		stop();
		Airframe frame = host.moveModel;
		// Without an aircraft nothing starts, and step stays 0.
		if (frame == null)
			return;
		this.step = step;
		this.host = host;
		// Id -1 is the default start position; stop uses -2, the favourite one.
		Vector3f start = startPosition(-1);
		float heading = startAngle(-1);
		// For example, step 5 turns the aircraft by π, nose towards the pilot.
		frame.setStart(start, heading + TURN[step - 1]);
		// Reset after setStart, so the aircraft moves to the new start at once.
		frame.reset();
		// The camera uses the unturned heading, so the pilot stands where the airport faces
		// whatever the step's turn.
		Cameras.follow(frame, start, heading);
		// Only step 1 sets axis 2's sensitivity to 0; the other steps give the user's sensitivity
		// back.
		frame.setAxisSensitivity(2, step == STEP_1 ? 0 : HudSettings.getInstance().getSensitivity());
		// Instructions are shown for 15 s.
		Dialogs.getInstance().showMessage("tutorialStep" + step, INSTRUCTION_TIME, null);
	}

	public void stop()
	{
		// When no step runs there is nothing to undo, so stop can be called at any time.
		if (step == 0)
			return;
		step = 0;
		// host is the one kept by start.
		Airframe frame = host.moveModel;
		if (frame == null)
			return;
		// Only the start is set here; the aircraft goes there at the next reset.
		frame.setStart(startPosition(-2), startAngle(-2));
		frame.setAxisSensitivity(2, HudSettings.getInstance().getSensitivity());
	}

	public void reset()
	{
		// Restarts the whole step, instructions included.
		if (step != 0)
			start(step, host);
	}

	/**
	 * Kept apart from the steps: start and stop never change it.
	 */
	private boolean rescueActive;

	/**
	 * Whether rescue mode is on.
	 */
	public boolean isRescueActive()
	{
		return rescueActive;
	}

	public void setRescueActive(boolean active)
	{
		rescueActive = active;
	}

	/**
	 * The airport's start position of the id for the aircraft flown (a plane has its own).
	 */
	private Vector3f startPosition(int id)
	{
		SkyDome sky = host.getSkyDome();
		// Plane scenes have start positions of their own.
		Point3f at = host.getSceneLoader().isPlane() ? sky.getPlanePosition((short) id) : sky.getPosition((short) id);
		return new Vector3f(at.getX(), at.getY(), at.getZ());
	}

	private float startAngle(int id)
	{
		SkyDome sky = host.getSkyDome();
		return host.getSceneLoader().isPlane() ? sky.getPlaneAngle((short) id) : sky.getAngle((short) id);
	}
}
