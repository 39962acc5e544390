package net.ZaldeVel.world.aircraft;

import com.jme3.bounding.BoundingBox;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.renderer.Camera;

import net.ZaldeVel.model.AxisSource;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.sky.SkyDome;
import net.ZaldeVel.sound.Plane;
import net.ZaldeVel.world.ModelPart;

/**
 * STAND-IN MOTION, NOT A FLIGHT MODEL (DESIGN.md, "What the first commit leaves out"). The control
 * axes change the aircraft's velocities and attitude directly, with damping: the pitch axis
 * (collective, or a plane's thrust) lifts it against gravity, the centre holding its height; nick
 * and roll tilt it and so drive it forwards and sideways; yaw turns it. Gravity brings it down to
 * the ground at height 0, where it rests. reset puts it back on its start position. The
 * sensitivity of stick 1 (pitch, yaw) and stick 2 (nick, roll) scales their axes. The motor runs in
 * flight modes 1 to 3 (ControllerBinder): the rotor speed comes up to its rpm then, and runs down
 * when it is off (modes 0 and 4), and the lift goes with the square of the rotor speed, so that
 * without it gravity wins. From this motion it keeps what the instruments read: the acceleration
 * felt on board, the g-force, the turn rate, a vibration that grows with the rotor speed and the
 * air speed, and the aircraft's bounds on the screen.
 */
public final class Airframe extends ModelPart implements Plane
{
	/** One tick of the frame loop, s */
	private static final float TICK = 0.001f;

	/** Tilt at full nick or roll, rad; horizontal speed at full tilt, m/s; turn rate at full yaw, rad/s */
	private static final float MAX_TILT = 0.5f, MAX_SPEED = 15, MAX_TURN = 2;

	/** Time constants of the tilt and of the horizontal speed, s; damping of the climb, 1/s */
	private static final float TILT_TIME = 0.3f, SPEED_TIME = 1.5f, CLIMB_DAMPING = 1;

	/** The rotor speed with the motor running, rpm; the time constants of its run-up and its run-down, s */
	private static final float RPM = 2000, RUN_UP_TIME = 1, RUN_DOWN_TIME = 4;

	private final AxisSource axes;

	private final float[] sensitivity = { 1, 1 };

	private final Vector3f start = new Vector3f();

	private float startHeading;

	private final Vector3f position = new Vector3f(), velocity = new Vector3f();

	private float heading, roll, nick;

	private float pitchAxis, rollAxis, nickAxis, yawAxis;

	private float rpm, turnRate;

	/** The acceleration of the last tick, m/s² */
	private final Vector3f acceleration = new Vector3f();

	private Camera camera;

	private float left, top, right, bottom;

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
		rpm = isMotorOn() ? RPM : 0;
		turnRate = 0;
		acceleration.zero();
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
		rpm += ((isMotorOn() ? RPM : 0) - rpm) * TICK / (isMotorOn() ? RUN_UP_TIME : RUN_DOWN_TIME);
		float lift = rpm / RPM * rpm / RPM;
		float climb = lift * pitchAxis - (1 - lift);
		boolean grounded = position.y <= 0 && climb <= 0;
		if (grounded)
		{
			velocity.zero();
			acceleration.zero();
			roll = 0;
			nick = 0;
			turnRate = 0;
			return;
		}
		float vx = velocity.x, vy = velocity.y, vz = velocity.z;
		roll += (rollAxis * MAX_TILT - roll) * TICK / TILT_TIME;
		nick += (nickAxis * MAX_TILT - nick) * TICK / TILT_TIME;
		turnRate = -yawAxis * MAX_TURN;
		heading += turnRate * TICK;
		float sin = FastMath.sin(heading), cos = FastMath.cos(heading);
		float forward = nick / MAX_TILT * MAX_SPEED, right = roll / MAX_TILT * MAX_SPEED;
		velocity.x += (forward * sin - right * cos - velocity.x) * TICK / SPEED_TIME;
		velocity.z += (forward * cos + right * sin - velocity.z) * TICK / SPEED_TIME;
		velocity.y += (gravity * climb - CLIMB_DAMPING * velocity.y) * TICK;
		position.addLocal(velocity.x * TICK, velocity.y * TICK, velocity.z * TICK);
		if (position.y < 0)
		{
			position.y = 0;
			velocity.y = 0;
		}
		acceleration.set(velocity.x - vx, velocity.y - vy, velocity.z - vz).divideLocal(TICK);
	}

	@Override
	public void update(long timeNanos, long deltaNanos)
	{
		setLocalTranslation(position);
		setLocalRotation(new Quaternion().fromAngles(nick, heading, roll));
		if (camera == null || !(getWorldBound() instanceof BoundingBox))
			return;
		BoundingBox box = (BoundingBox) getWorldBound();
		Vector3f centre = box.getCenter(), extent = box.getExtent(null);
		left = bottom = Float.MAX_VALUE;
		right = top = -Float.MAX_VALUE;
		for (int corner = 0; corner < 8; corner++)
		{
			Vector3f at = camera.getScreenCoordinates(centre.add((corner & 1) == 0 ? -extent.x : extent.x,
					(corner & 2) == 0 ? -extent.y : extent.y, (corner & 4) == 0 ? -extent.z : extent.z));
			left = Math.min(left, at.x);
			right = Math.max(right, at.x);
			bottom = Math.min(bottom, at.y);
			top = Math.max(top, at.y);
		}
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

	/**
	 * The camera whose screen the bounds are taken on.
	 */
	public void setCamera(Camera camera)
	{
		this.camera = camera;
	}

	/**
	 * Whether the motor runs: in flight modes 1 to 3.
	 */
	public boolean isMotorOn()
	{
		int mode = ControllerBinder.getFlightMode();
		return mode >= 1 && mode <= 3;
	}

	public float getRpm()
	{
		return rpm;
	}

	/**
	 * The acceleration felt on board (the motion's, less gravity) along the aircraft's axes, m/s²: x
	 * to its right, y up, z forwards. At rest it is (0, g, 0).
	 */
	public Vector3f getAcceleration()
	{
		float gravity = SkyDome.gravity > 0 ? SkyDome.gravity : 9.81f;
		Vector3f felt = acceleration.add(0, gravity, 0);
		Quaternion attitude = new Quaternion().fromAngles(nick, heading, roll);
		return new Vector3f(felt.dot(attitude.mult(Vector3f.UNIT_X.negate())), felt.dot(attitude.mult(Vector3f.UNIT_Y)),
				felt.dot(attitude.mult(Vector3f.UNIT_Z)));
	}

	/**
	 * The acceleration felt along the vertical axis, in g: 1 at rest.
	 */
	public float getGForce()
	{
		return getAcceleration().y / (SkyDome.gravity > 0 ? SkyDome.gravity : 9.81f);
	}

	/**
	 * rad/s about the vertical, to the left
	 */
	public float getTurnRate()
	{
		return turnRate;
	}

	/**
	 * 0 to 1: the share of the rotor speed, of which a third shakes at rest and the rest with the share
	 * of the air speed in the highest.
	 */
	@Override
	public float getVibration()
	{
		return rpm / RPM * (1 + 2 * Math.min(1, getAirSpeed() / MAX_SPEED)) / 3;
	}

	/**
	 * The bounds on the screen, in pixels from the bottom left, as of the last frame.
	 */
	public float getLeft()
	{
		return left;
	}

	public float getTop()
	{
		return top;
	}

	public float getRight()
	{
		return right;
	}

	public float getBottom()
	{
		return bottom;
	}
}
