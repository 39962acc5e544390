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
import net.ZaldeVel.world.update.Weather;

/**
 * STAND-IN MOTION, NOT A FLIGHT MODEL. The control
 * axes change the aircraft's velocities and attitude directly, with damping: the pitch axis
 * (collective, or a plane's thrust) lifts it against gravity, the centre holding its height; nick
 * and roll tilt it and so drive it forwards and sideways; yaw turns it. Gravity brings it down to
 * the ground at height 0, where it rests. reset puts it back on its start position. The
 * sensitivity of stick 1 (pitch, yaw) and stick 2 (nick, roll) scales their axes; the wind of
 * Weather carries it along while it flies. The rotor speed
 * follows the flight mode (ControllerBinder): banks 1 to 3 hold 0.8, 0.9 and 1, the motor off (0)
 * and autorotation (4) let it run down; below a rotor speed of 0.6 the lift falls off with its
 * square, so that with the motor off gravity wins. From this motion it keeps what the instruments
 * read: the acceleration felt on board, the turn rate, a vibration that grows with the rotor speed
 * and the air speed, and the aircraft's bounds on the screen.
 */
public final class Airframe extends ModelPart implements Plane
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

	/** Rotor speed of banks 1, 2 and 3; time constant of the rotor speed, s */
	private static final float[] BANK_SPEED = { 0.8f, 0.9f, 1 };

	private static final float SPOOL_TIME = 1;

	/** The rotor speed below which the lift falls off */
	private static final float LIFT_SPEED = 0.6f;

	private int flightMode;

	/** The throttle curve's share of the motor's throttle (GuiHost sets it each frame) */
	private float throttleCurve = 1;

	private float rotorSpeed, gForce = 1;

	private final Vector3f lastVelocity = new Vector3f();

	private float turnRate;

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
		// The height is dropped, so reset always starts on the ground.
		start.set(position.x, 0, position.z);
		startHeading = heading;
	}

	public void setThrottleCurve(float share)
	{
		throttleCurve = share;
	}

	public void setAxisSensitivity(int stick, float value)
	{
		// stick must be 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
		sensitivity[stick - 1] = value;
	}

	public void reset()
	{
		position.set(start);
		velocity.zero();
		lastVelocity.zero();
		gForce = 1;
		acceleration.zero();
		turnRate = 0;
		heading = startHeading;
		roll = 0;
		nick = 0;
		// This places the node at once, without waiting for the next frame.
		update(0, 0);
	}

	/**
	 * Puts it at the position, still and level, facing the heading.
	 */
	public void place(Vector3f position, float heading)
	{
		// Unlike reset, place keeps gForce, acceleration and turn rate, and the node only moves at
		// the next update.
		this.position.set(position);
		velocity.zero();
		lastVelocity.zero();
		this.heading = heading;
		roll = 0;
		nick = 0;
	}

	@Override
	public void prepare()
	{
		pitchAxis = axes.getPitch() * sensitivity[0];
		yawAxis = axes.getRudder() * sensitivity[0];
		nickAxis = axes.getElevator() * sensitivity[1];
		rollAxis = axes.getAileron() * sensitivity[1];
		flightMode = ControllerBinder.getFlightMode();
	}

	@Override
	public void step(boolean relaxed, int loop, int loops)
	{
		// A non-positive SkyDome.gravity falls back to 9.81 m/s², so the division by gravity below
		// never meets zero.
		float gravity = SkyDome.gravity > 0 ? SkyDome.gravity : 9.81f;
		// This is a first-order lag: with SPOOL_TIME 1 s, each 1 ms tick closes 0.1% of the gap to
		// the throttle.
		rotorSpeed += (getThrottle() - rotorSpeed) * TICK / SPOOL_TIME;
		// Lift grows with the square of the rotor speed below LIFT_SPEED; 0.3 gives (0.5)² = 0.25,
		// and from 0.6 up it is 1.
		float lift = Math.min(1, rotorSpeed / LIFT_SPEED * rotorSpeed / LIFT_SPEED);
		// At full lift climb equals pitchAxis; with no lift it is -1, a full fall under gravity.
		float climb = lift * pitchAxis - (1 - lift);
		// It is grounded only at height 0 and not climbing; that tick then skips all motion,
		// heading included.
		boolean grounded = position.y <= 0 && climb <= 0;
		if (grounded)
		{
			velocity.zero();
			lastVelocity.zero();
			acceleration.zero();
			gForce = 1;
			roll = 0;
			nick = 0;
			turnRate = 0;
			return;
		}
		// Tilt follows the stick with TILT_TIME 0.3 s, closing 1/300 of the gap each tick.
		roll += (rollAxis * MAX_TILT - roll) * TICK / TILT_TIME;
		nick += (nickAxis * MAX_TILT - nick) * TICK / TILT_TIME;
		// The sign is flipped, so positive rudder lowers the heading.
		turnRate = -yawAxis * MAX_TURN;
		// A heading below 0 wraps just below; e.g. -0.1 becomes 2π - 0.1 ≈ 6.18.
		heading += turnRate * TICK;
		// kept within 0..2π, as the HUD and the flights read it
		if (heading < 0 || heading >= FastMath.TWO_PI)
			heading -= FastMath.floor(heading / FastMath.TWO_PI) * FastMath.TWO_PI;
		float sin = FastMath.sin(heading), cos = FastMath.cos(heading);
		// Tilt sets the target speed: full tilt of 0.5 rad gives MAX_SPEED 15 m/s, and half tilt
		// gives 7.5.
		float forward = nick / MAX_TILT * MAX_SPEED, right = roll / MAX_TILT * MAX_SPEED;
		// the air moves with the wind, and the aircraft with the air
		velocity.x += (forward * sin - right * cos + Weather.getInstance().getWindX() - velocity.x) * TICK / SPEED_TIME;
		velocity.z += (forward * cos + right * sin + Weather.getInstance().getWindZ() - velocity.z) * TICK / SPEED_TIME;
		// With damping of 1/s, the steady vertical speed is gravity * climb; e.g. a free fall at
		// no lift ends near -9.81 m/s.
		velocity.y += (gravity * climb - CLIMB_DAMPING * velocity.y) * TICK;
		position.addLocal(velocity.x * TICK, velocity.y * TICK, velocity.z * TICK);
		if (position.y < 0)
		{
			// Height 0 is the ground, so the fall stops here, and the next tick with climb ≤ 0
			// grounds it.
			position.y = 0;
			velocity.y = 0;
		}
		// the acceleration felt: the change of velocity and gravity's hold
		acceleration.set(velocity).subtractLocal(lastVelocity).divideLocal(TICK);
		// At rest the acceleration is 0, so gForce is g / g = 1; in free fall it is 0.
		gForce = acceleration.add(0, gravity, 0).length() / gravity;
		lastVelocity.set(velocity);
	}

	@Override
	public void update(long timeNanos, long deltaNanos)
	{
		setLocalTranslation(position);
		// fromAngles takes angles about x, y, z: nick, heading and roll.
		setLocalRotation(new Quaternion().fromAngles(nick, heading, roll));
		// Without a camera or a box bound, the screen bounds keep the values from the last frame.
		if (camera == null || !(getWorldBound() instanceof BoundingBox))
			return;
		BoundingBox box = (BoundingBox) getWorldBound();
		Vector3f centre = box.getCenter(), extent = box.getExtent(null);
		// The bounds start inverted, so the first corner sets all four.
		left = bottom = Float.MAX_VALUE;
		right = top = -Float.MAX_VALUE;
		for (int corner = 0; corner < 8; corner++)
		{
			// Bits 0, 1 and 2 of corner choose -extent or +extent on x, y and z, covering all 8
			// corners.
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
		// A clone is returned, so callers cannot move the aircraft through it.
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
	 * Rotor speed relative to that of bank 3: 0 stopped, 1 at full speed.
	 */
	public float getRotorSpeed()
	{
		return rotorSpeed;
	}

	/**
	 * The rotor speed the motor drives towards in the flight mode: banks 1 to 3 0.8, 0.9 and 1; 0
	 * with the motor off (0) or in autorotation (4). A bank's speed is scaled by throttleCurve.
	 */
	public float getThrottle()
	{
		// Flight modes outside 1..3 give 0; e.g. bank 2 with throttleCurve 0.5 drives the rotor
		// towards 0.45.
		return flightMode >= 1 && flightMode <= 3 ? BANK_SPEED[flightMode - 1] * throttleCurve : 0;
	}

	/**
	 * The acceleration felt, in g: 1 at rest.
	 */
	public float getGForce()
	{
		return gForce;
	}

	/**
	 * The camera whose screen the bounds are taken on.
	 */
	public void setCamera(Camera camera)
	{
		this.camera = camera;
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
		// Each component projects the felt acceleration onto a body axis; x uses -UNIT_X so that
		// positive means the aircraft's right.
		return new Vector3f(felt.dot(attitude.mult(Vector3f.UNIT_X.negate())), felt.dot(attitude.mult(Vector3f.UNIT_Y)),
				felt.dot(attitude.mult(Vector3f.UNIT_Z)));
	}

	/**
	 * rad/s about the vertical, to the left
	 */
	public float getTurnRate()
	{
		return turnRate;
	}

	/**
	 * 0 to 1: the rotor speed, of which a third shakes at rest and the rest with the share of the air
	 * speed in the highest.
	 */
	@Override
	public float getVibration()
	{
		// For example, rotor speed 1 at rest gives 1/3, and at 15 m/s or more gives 1.
		return rotorSpeed * (1 + 2 * Math.min(1, getAirSpeed() / MAX_SPEED)) / 3;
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
