package net.ZaldeVel.world.aircraft;

import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;

import net.ZaldeVel.model.AxisSource;
import net.ZaldeVel.sky.SkyDome;
import net.ZaldeVel.world.ModelPart;

/**
 * STAND-IN MOTION, NOT A FLIGHT MODEL (DESIGN.md, "What the first commit leaves out"). The control
 * axes change the aircraft's velocities and attitude directly, with damping: the pitch axis
 * (collective, or a plane's thrust) lifts it against gravity, the centre holding its height; nick
 * and roll tilt it and so drive it forwards and sideways; yaw turns it. Gravity brings it down to
 * the ground at height 0, where it rests. reset puts it back on its start position. The
 * sensitivity of stick 1 (pitch, yaw) and stick 2 (nick, roll) scales their axes.
 */
public final class Airframe extends ModelPart
{
	/** One tick of the frame loop, s */
	private static final float TICK = 0.001f;

	/** Tilt at full nick or roll, rad; horizontal speed at full tilt, m/s; turn rate at full yaw, rad/s */
	private static final float MAX_TILT = 0.5f, MAX_SPEED = 15, MAX_TURN = 2;

	/** Time constants of the tilt and of the horizontal speed, s; damping of the climb, 1/s */
	private static final float TILT_TIME = 0.3f, SPEED_TIME = 1.5f, CLIMB_DAMPING = 1;

	private final AxisSource axes;

	private final float[] sensitivity = { 1, 1 };

	private final Vector3f start = new Vector3f();

	private float startHeading;

	private final Vector3f position = new Vector3f(), velocity = new Vector3f();

	private float heading, roll, nick;

	private float pitchAxis, rollAxis, nickAxis, yawAxis;

	public Airframe(String name, AxisSource axes)
	{
		super(name);
		this.axes = axes;
	}

	/**
	 * Where reset puts it: on the ground below the position, facing the heading (rad about the
	 * vertical, 0 along +z).
	 */
	public void setStart(Vector3f position, float heading)
	{
		start.set(position.x, 0, position.z);
		startHeading = heading;
	}

	public void setAxisSensitivity(int stick, float value)
	{
		sensitivity[stick - 1] = value;
	}

	public void reset()
	{
		position.set(start);
		velocity.zero();
		heading = startHeading;
		roll = 0;
		nick = 0;
		update(0, 0);
	}

	@Override
	public void prepare()
	{
		pitchAxis = axes.getPitch() * sensitivity[0];
		yawAxis = axes.getRudder() * sensitivity[0];
		nickAxis = axes.getElevator() * sensitivity[1];
		rollAxis = axes.getAileron() * sensitivity[1];
	}

	@Override
	public void step(boolean relaxed, int loop, int loops)
	{
		float gravity = SkyDome.gravity > 0 ? SkyDome.gravity : 9.81f;
		boolean grounded = position.y <= 0 && pitchAxis <= 0;
		if (grounded)
		{
			velocity.zero();
			roll = 0;
			nick = 0;
			return;
		}
		roll += (rollAxis * MAX_TILT - roll) * TICK / TILT_TIME;
		nick += (nickAxis * MAX_TILT - nick) * TICK / TILT_TIME;
		heading -= yawAxis * MAX_TURN * TICK;
		float sin = FastMath.sin(heading), cos = FastMath.cos(heading);
		float forward = nick / MAX_TILT * MAX_SPEED, right = roll / MAX_TILT * MAX_SPEED;
		velocity.x += (forward * sin - right * cos - velocity.x) * TICK / SPEED_TIME;
		velocity.z += (forward * cos + right * sin - velocity.z) * TICK / SPEED_TIME;
		velocity.y += (gravity * pitchAxis - CLIMB_DAMPING * velocity.y) * TICK;
		position.addLocal(velocity.x * TICK, velocity.y * TICK, velocity.z * TICK);
		if (position.y < 0)
		{
			position.y = 0;
			velocity.y = 0;
		}
	}

	@Override
	public void update(long timeNanos, long deltaNanos)
	{
		setLocalTranslation(position);
		setLocalRotation(new Quaternion().fromAngles(nick, heading, roll));
	}

	public Vector3f getPosition()
	{
		return position.clone();
	}

	public Vector3f getVelocity()
	{
		return velocity.clone();
	}

	/**
	 * rad about the vertical, 0 along +z
	 */
	public float getHeading()
	{
		return heading;
	}

	/**
	 * rad, right side down
	 */
	public float getRoll()
	{
		return roll;
	}

	/**
	 * rad, nose down
	 */
	public float getNick()
	{
		return nick;
	}

	public float getHeight()
	{
		return position.y;
	}

	public float getVerticalSpeed()
	{
		return velocity.y;
	}

	public float getAirSpeed()
	{
		return velocity.length();
	}
}
