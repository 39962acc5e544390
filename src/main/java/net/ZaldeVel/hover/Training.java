package net.ZaldeVel.hover;

import com.jme3.math.FastMath;
import com.jme3.math.Vector3f;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.model.AxisSource;
import net.ZaldeVel.settings.RingSettings;
import net.ZaldeVel.world.aircraft.Airframe;

/**
 * The hover or torque training, started by the OK of its dialog (HoverPopup, TorquePopup: OK,
 * Start or Continue training) and ended by its Cancel, Close or Stop training. While it runs, the
 * program flies the axes the dialog marks "Helix" (RingSettings) and leaves the "Me" axes to the
 * user: once a frame, after the user's axes were set (GuiHost), it puts a plain hold of the
 * stand-in motion (Airframe) on the Helix axes. Stopping returns all axes to the user. With the
 * values the dialog saved:
 * <ul>
 * <li>pitch holds the height of the height list;</li>
 * <li>nick and roll hold the position where the training started, the centre of the area;</li>
 * <li>rudder holds the heading of the view direction as seen from the camera (tail in faces away
 * from it, nose in towards it, left side shows its left side, and the 45° ones between), which
 * turns at the rotation speed, to the left or with reverse to the right; with swing (hover only) it
 * swings a quarter turn to either side and back instead;</li>
 * <li>the aircraft leaving the area (S, M, L, XL: 2, 5, 10, 20 m around its centre) is put back at
 * the centre, at the height and heading held;</li>
 * <li>hover only: the control algorithm (0 slow to 10 fast; torque 5) sets how quickly the hold
 * corrects, and inverted reverses the user's pitch, nick and rudder, as they act upside down, which
 * the stand-in motion cannot fly.</li>
 * </ul>
 */
public final class Training implements TrainingCallback
{
	/** The heights of the dialogs' height list, m */
	private static final float[] HEIGHTS = { 0.2f, 0.5f, 1, 1.5f, 2, 3, 4, 5, 6, 8, 10, 15, 20 };

	/** The view directions, in eighths of a turn to the left of tail in */
	private static final int[] VIEWS = { 0, 4, 2, -2, 1, -1, 3, 5 };

	/** The area sizes' distance from the centre, m */
	private static final float[] AREAS = { 2, 5, 10, 20 };

	/** The stand-in motion's gravity, m/s²; speed at full nick or roll, m/s; turn at full yaw, rad/s */
	private static final float GRAVITY = 9.81f, FULL_SPEED = 15, FULL_TURN = 2;

	/**
	 * The training now flying the Helix axes, or null when none runs; starting another one
	 * replaces it.
	 */
	private static Training running;

	/** The training last started from the training menu's dialogs, null before one is */
	private static TrainingCallback last;

	private final GuiHost host;

	/**
	 * The torque training always uses algorithm 5 and never swings or inverts.
	 */
	private final boolean torque;

	/** Pitch, nick, roll, rudder held by the program */
	private final boolean[] helix = new boolean[4];

	/**
	 * The area centre, set on OK; only its x and z are used.
	 */
	private Vector3f centre;

	/**
	 * height is in m; heading, turned and target are in rad; turnRate is in rad/s; area is the
	 * distance in m from the centre.
	 */
	private float height, heading, turnRate, turned, area, gain;

	private boolean swing, inverted;

	/**
	 * @param torque the torque training, else the hover training
	 */
	public Training(GuiHost host, boolean torque)
	{
		this.host = host;
		this.torque = torque;
	}

	/**
	 * Whether a training runs, so that the torque dialog offers to continue or stop it.
	 */
	public static boolean isRunning()
	{
		return running != null;
	}

	@Override
	public void onAccepted()
	{
		RingSettings settings = RingSettings.getInstance();
		helix[0] = settings.isPitchByHelix();
		helix[1] = settings.isNickByHelix();
		helix[2] = settings.isRollByHelix();
		helix[3] = settings.isRudderByHelix();
		// The aircraft's position at OK becomes the centre that nick and roll hold and the
		// aircraft is put back to.
		centre = host.moveModel.getPosition();
		// Index 4 gives 2 m; an index outside 0 to 12 throws ArrayIndexOutOfBoundsException.
		height = HEIGHTS[settings.getHeightIndex()];
		Vector3f away = centre.subtract(host.getCamera().getLocation());
		// atan2(x, z) is the bearing of the line from the camera to the aircraft, and each view
		// step adds 45 degrees; for example index 1 adds 4 eighths, half a turn, which is nose in.
		heading = FastMath.atan2(away.x, away.z) + VIEWS[settings.getViewDirectionIndex()] * FastMath.QUARTER_PI;
		// Index 3 gives 15 degrees a second, about 0.26 rad/s; reverse makes it negative, which
		// turns right.
		turnRate = settings.getRotationSpeedIndex() * 5 * FastMath.DEG_TO_RAD * (settings.isReverse() ? -1 : 1);
		turned = 0;
		area = AREAS[settings.getAreaIndex()];
		// Algorithm 0 gives a gain of 0.5 and algorithm 10 gives 2.0; torque always gives 1.25.
		gain = 0.5f + 0.15f * (torque ? 5 : settings.getAlgorithm());
		swing = !torque && settings.isSwing();
		inverted = !torque && settings.isInverted();
		// This replaces any training already running.
		running = this;
		started(this);
	}

	static void started(TrainingCallback training)
	{
		// Kept after stopping, so startStop can start the same training again.
		last = training;
	}

	/**
	 * Stops the running trainings, or when none runs starts the last one started again (the
	 * function traningStartStop).
	 */
	public static void startStop()
	{
		// Autorotation is stopped first; a stop of either kind means nothing is restarted.
		boolean stopped = AutorotationTraining.stop();
		if (running != null)
		{
			running.onCancelled();
			stopped = true;
		}
		// A Training restarted this way reads the settings again and centres on the aircraft's
		// current position.
		if (!stopped && last != null)
			last.onAccepted();
	}

	/**
	 * Raises the height the running hover training holds to the next of the height list (the
	 * function increaseHeight).
	 */
	public static void increaseHeight()
	{
		// The torque training keeps its height; the hover one steps up, for example from 1.5 m to
		// 2 m, and stays at 20 m once at the top.
		if (running != null && !running.torque)
			for (float step : HEIGHTS)
				if (step > running.height)
				{
					running.height = step;
					return;
				}
	}

	@Override
	public void onCancelled()
	{
		// With running null, apply no longer touches the axes, which returns them all to the user.
		running = null;
	}

	/**
	 * Puts the running training's hold on the Helix axes; called once a frame after the user's axes
	 * were set.
	 */
	public static void apply(float seconds, AxisSource axes)
	{
		// No hold is applied while the aircraft model is missing, and turned does not advance
		// then.
		if (running != null && running.host.moveModel != null)
			running.hold(seconds, axes);
	}

	private void hold(float seconds, AxisSource axes)
	{
		Airframe frame = host.moveModel;
		// turned is the turn so far; with swing it serves as the phase instead.
		turned += turnRate * seconds;
		float target = heading + (swing ? FastMath.HALF_PI * FastMath.sin(turned / FastMath.HALF_PI) : turned);
		// With swing, the rate is the time derivative of target, so the rudder leads with the
		// wanted turn.
		float rate = swing ? turnRate * FastMath.cos(turned / FastMath.HALF_PI) : turnRate;
		Vector3f position = frame.getPosition();
		// Only the horizontal distance is checked, compared squared; for example 3 m and 4.5 m off
		// gives 29.25, which is over 25, so the aircraft leaves a 5 m area.
		if (FastMath.sqr(position.x - centre.x) + FastMath.sqr(position.z - centre.z) > area * area)
			frame.place(new Vector3f(centre.x, height, centre.z), target);
		// This runs before the holds, so Helix axes overwrite it and only the Me axes stay
		// reversed.
		if (inverted)
		{
			axes.setPitch(-axes.getPitch());
			axes.setElevator(-axes.getElevator());
			axes.setRudder(-axes.getRudder());
		}
		// the climb wanted towards the height, and a lead on the lag of the climb
		float climb = gain * (height - frame.getHeight());
		// Pitch is 3 times climb less 2 times vertical speed, over gravity; for example with gain
		// 1.25 and the aircraft 1 m low and still, 3.75 / 9.81 gives about 0.38.
		if (helix[0])
			axes.setPitch(FastMath.clamp((3 * climb - 2 * frame.getVerticalSpeed()) / GRAVITY, -1, 1));
		// the speed wanted towards the centre, the same way, turned into the aircraft's axes
		Vector3f velocity = frame.getVelocity();
		// x and z are the wanted horizontal correction in world axes, with the same 3 to 2
		// weighting as the climb.
		float x = 3 * gain * (centre.x - position.x) - 2 * velocity.x, z = 3 * gain * (centre.z - position.z) - 2 * velocity.z;
		// Forward is (sin, cos) of the heading, matching the atan2(x, z) used for the target;
		// elevator takes the part along it and aileron the part across it.
		float sin = FastMath.sin(frame.getHeading()), cos = FastMath.cos(frame.getHeading());
		if (helix[1])
			axes.setElevator(FastMath.clamp((x * sin + z * cos) / FULL_SPEED, -1, 1));
		if (helix[2])
			axes.setAileron(FastMath.clamp((z * sin - x * cos) / FULL_SPEED, -1, 1));
		// atan2 of the sine and cosine wraps the error into -pi to pi, so the rudder takes the
		// short way round; an error of 350 degrees becomes -10.
		float error = target - frame.getHeading();
		// A positive rate and error, which mean a turn to the left, give negative rudder; full
		// rudder stands for 2 rad/s.
		if (helix[3])
			axes.setRudder(FastMath.clamp(-(rate + gain * FastMath.atan2(FastMath.sin(error), FastMath.cos(error))) / FULL_TURN, -1, 1));
	}
}
