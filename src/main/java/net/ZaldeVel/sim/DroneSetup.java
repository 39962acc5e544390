package net.ZaldeVel.sim;

import com.common.tools.util.InputUtil;

import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.settings.PropertiesFile;
import net.ZaldeVel.sim.model.CurveSender;
import net.ZaldeVel.sim.model.SetupListener;
import net.ZaldeVel.sim.model.TrimSource;

/**
 * The stick setup of the aircraft, for the idle-up sets 1, 2, 3 and autorotation (index 0 to 3):
 * expo, dual rate and dead band of roll, nick and yaw, the five-point pitch and throttle curves,
 * the feed-forward, and the flight mode (0 to 3) of idle-up 1, 2 and 3. Kept in
 * dronesetup.properties in the config folder; the stick-curve window applies new values and saves
 * them, and GuiHost shapes the control axes with them on their way to the aircraft (shape). The
 * defaults leave the axes as they are: no expo and dead band, full dual rate, a straight pitch curve
 * and a flat throttle curve at 100.
 */
public final class DroneSetup implements SetupListener, CurveSender, TrimSource
{
	private static DroneSetup instance;

	/** Key names of the axes by type - 1: 1 roll, 2 nick, 3 yaw, as the stick-curve window counts. */
	private static final String[] AXES = { "Roll", "Nick", "Yaw" };

	/**
	 * Declared before the feed-forward fields, whose initialisers read it; moved below them,
	 * values would still be null there.
	 */
	private final PropertiesFile values = new PropertiesFile("dronesetup.properties");

	private final int[][] expo = new int[3][];
	private final int[][] dualRate = new int[3][];
	private final int[][] deadBand = new int[3][];
	private final int[][] pitchCurves = new int[4][];
	private final int[][] throttleCurves = new int[4][];
	private float[] nickFeedForward = floats("NickFeedForward");
	private float[] rollFeedForward = floats("RollFeedForward");
	private float[] pitchFeedForward = floats("PitchFeedForward");
	/**
	 * Default: idle-up 1, 2 and 3 fly modes 0, 1 and 2.
	 */
	private int[] flightModes = ints("FlightModes", "0,1,2");

	public static synchronized DroneSetup getInstance()
	{
		if (instance == null)
			instance = new DroneSetup();
		return instance;
	}

	public DroneSetup()
	{
		// Runs after the field initialisers, so values is loaded by then.
		for (int i = 0; i < 3; i++)
		{
			expo[i] = ints(AXES[i] + "Expo", "0,0,0,0");
			dualRate[i] = ints(AXES[i] + "DualRate", "100,100,100,100");
			deadBand[i] = ints(AXES[i] + "DeadBand", "0,0,0,0");
		}
		for (int i = 0; i < 4; i++)
		{
			pitchCurves[i] = ints("PitchCurve" + i, "-100,-50,0,50,100");
			throttleCurves[i] = ints("ThrottleCurve" + i, "100,100,100,100,100");
		}
	}

	/** Expo of the four sets; type 1 roll, 2 nick, 3 yaw. */
	public int[] getExpo(int type) { return expo[type - 1]; }
	public int[] getDualRate(int type) { return dualRate[type - 1]; }
	/** Dead band in tenths of a percent. */
	public int[] getDeadBand(int type) { return deadBand[type - 1]; }
	public int[][] getPitchCurves() { return pitchCurves; }
	public int[][] getThrottleCurves() { return throttleCurves; }
	public int[] getFlightModes() { return flightModes; }

	/**
	 * An axis (-1 to 1) through the set of the flight mode (idle-up 1 to 3, autorotation; with the
	 * motor off idle-up 1's, as the window opens on): type 1 roll, 2 nick, 3 yaw through their dead
	 * band, expo and dual rate; 4 the collective through the pitch curve; 5 the collective through
	 * the throttle curve, giving the share (0 to 1) of the motor's throttle.
	 */
	public float shape(int type, float value)
	{
		// Flight mode 0 (motor off) and mode 1 both use set 0; mode 4 uses set 3.
		int set = Math.max(0, ControllerBinder.getFlightMode() - 1);
		if (type > 3)
		{
			int[] curve = (type == 4 ? pitchCurves : throttleCurves)[set];
			// Stick -1..1 maps to 0..4 along the five points; capping i at 3 lets full stick use
			// the last segment with fraction 1. Example: 0.3 gives at 2.6 and i 2; on the default
			// pitch curve that is 0 + 0.6 * 50 = 30, returned as 0.30.
			float at = (Math.max(-1, Math.min(1, value)) + 1) * 2;
			int i = Math.min(3, (int) at);
			return (curve[i] + (at - i) * (curve[i + 1] - curve[i])) / 100;
		}
		// Dead band 50 is 0.05. Outside it the stick is rescaled so full deflection still reaches
		// 1: 0.5 gives 0.45 / 0.95, about 0.474.
		float band = deadBand[type - 1][set] / 1000f;
		float x = Math.abs(value) <= band ? 0 : (value - Math.signum(value) * band) / (1 - band);
		// Dual rate 100 leaves the curve's output unchanged; 50 halves it.
		return InputUtil.applyCurve(x, -1, 1, expo[type - 1][set] / 100f) * (dualRate[type - 1][set] / 100f);
	}

	@Override public float[] getNickFeedForward() { return nickFeedForward; }
	@Override public float[] getRollFeedForward() { return rollFeedForward; }
	@Override public float[] getPitchFeedForward() { return pitchFeedForward; }

	@Override
	public void sendCurves(int[] nickExpo, int[] nickDualRate, int[] nickDeadBand, int[] rollExpo, int[] rollDualRate,
			int[] rollDeadBand, int[] yawExpo, int[] yawDualRate, int[] yawDeadBand, int[][] pitchCurves,
			int[][] throttleCurves)
	{
		// Rows are cloned so later edits to the window's arrays do not reach the setup; nothing is
		// stored before saveSetup.
		for (int i = 0; i < 4; i++)
			this.pitchCurves[i] = pitchCurves[i].clone();
		sendCurves(nickExpo, nickDualRate, nickDeadBand, rollExpo, rollDualRate, rollDeadBand, yawExpo, yawDualRate,
				yawDeadBand, throttleCurves);
	}

	@Override
	public void sendCurves(int[] nickExpo, int[] nickDualRate, int[] nickDeadBand, int[] rollExpo, int[] rollDualRate,
			int[] rollDeadBand, int[] yawExpo, int[] yawDualRate, int[] yawDeadBand, int[][] throttleCurves)
	{
		// Ordered roll, nick, yaw to match AXES, although the parameters come nick first.
		int[][] sent = { rollExpo, rollDualRate, rollDeadBand, nickExpo, nickDualRate, nickDeadBand, yawExpo, yawDualRate, yawDeadBand };
		for (int i = 0; i < 3; i++)
		{
			expo[i] = sent[3 * i].clone();
			dualRate[i] = sent[3 * i + 1].clone();
			deadBand[i] = sent[3 * i + 2].clone();
		}
		for (int i = 0; i < 4; i++)
			this.throttleCurves[i] = throttleCurves[i].clone();
	}

	@Override
	public void saveSetup()
	{
		for (int i = 0; i < 3; i++)
		{
			values.set(AXES[i] + "Expo", join(expo[i]));
			values.set(AXES[i] + "DualRate", join(dualRate[i]));
			values.set(AXES[i] + "DeadBand", join(deadBand[i]));
		}
		for (int i = 0; i < 4; i++)
		{
			values.set("PitchCurve" + i, join(pitchCurves[i]));
			values.set("ThrottleCurve" + i, join(throttleCurves[i]));
		}
		values.store();
	}

	@Override
	public void setFeedForward(float[] nick, float[] roll, float[] pitch)
	{
		nickFeedForward = nick.clone();
		rollFeedForward = roll.clone();
		pitchFeedForward = pitch.clone();
	}

	@Override
	public void saveFeedForward(float[] nick, float[] roll, float[] pitch)
	{
		setFeedForward(nick, roll, pitch);
		values.set("NickFeedForward", join(nick));
		values.set("RollFeedForward", join(roll));
		values.set("PitchFeedForward", join(pitch));
		values.store();
	}

	/** The flight modes of idle-up 1, 2 and 3. */
	public void setFlightModes(int[] modes)
	{
		flightModes = modes.clone();
	}

	public void saveFlightModes()
	{
		values.set("FlightModes", join(flightModes));
		values.store();
	}

	private int[] ints(String key, String defaultValue)
	{
		// The array length follows the file, not the default; a non-integer entry throws
		// NumberFormatException.
		String[] parts = values.getProperty(key, defaultValue).split(",");
		int[] list = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			list[i] = Integer.parseInt(parts[i].trim());
		return list;
	}

	private float[] floats(String key)
	{
		String[] parts = values.getProperty(key, "0,0,0,0").split(",");
		float[] list = new float[parts.length];
		for (int i = 0; i < parts.length; i++)
			list[i] = Float.parseFloat(parts[i].trim());
		return list;
	}

	private static String join(int[] list)
	{
		// Commas go only between values: {1, 2, 3} gives 1,2,3, the form ints reads back.
		StringBuilder text = new StringBuilder();
		for (int value : list)
			text.append(text.length() == 0 ? "" : ",").append(value);
		return text.toString();
	}

	private static String join(float[] list)
	{
		StringBuilder text = new StringBuilder();
		for (float value : list)
			text.append(text.length() == 0 ? "" : ",").append(value);
		return text.toString();
	}
}
