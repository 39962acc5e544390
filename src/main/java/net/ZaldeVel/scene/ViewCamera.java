package net.ZaldeVel.scene;

import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.renderer.Camera;

import net.ZaldeVel.camera.CameraSettings;
import net.ZaldeVel.world.ModelPart;

import org.openmali.vecmath2.Point3f;

/**
 * A camera where the pilot stands: at eye height a few metres behind the aircraft's start position
 * (or on the pilot position chosen), turning towards the aircraft as its camera settings say (read):
 * <ul>
 * <li>horizontally and vertically, each while its camera mode is on: the aircraft may move within
 * the inner area (a fraction of the half view about its centre) before the camera turns; then it
 * turns by what lies outside with the time constant, at most at the maximal angular velocity;</li>
 * <li>the view angle (vertical field of view) is the default angle divided by the global zoom, the
 * zoom of the keys and menus and, with auto-zoom, the distance over the reference distance, kept
 * between the minimal and maximal angle; with the auto-zoom inner area on, the auto-zoom stays as
 * it is while the distance is within the horizontal inner area's fraction of the one it zoomed
 * for;</li>
 * <li>keeping the ground in view, it looks up no further than the lower edge of the view staying
 * below the horizon by the vertical inner area's share of the half view, and widens the view angle,
 * up to the maximal angle, to keep the aircraft within the inner area then;</li>
 * <li>the view mode puts the aircraft in the centre (0), low (1) or lower (2) in the view.</li>
 * </ul>
 * With the first-person view on, the camera goes with the aircraft, by the FPV mode: pilot (-1)
 * from the aircraft forwards, turning with it; level (0) the FPV distance behind it along its
 * heading; rigid (1) behind it as fixed to it, turning with its nick and roll; flexible (2) behind
 * it along a heading that trails the aircraft's as the horizontal settings say; ground (3) at eye
 * height on the ground behind it. Except on the ground it looks down by the vertical view angle.
 * Frozen, the camera holds its view.
 */
public final class ViewCamera
{
	/**
	 * Metres: eye height above the ground, and how far behind the start the pilot stands.
	 */
	private static final float EYE_HEIGHT = 1.7f, DISTANCE = 10;

	/** A zoom key's press, or a zoom menu item, zooms by this factor */
	private static final float ZOOM_STEP = 1.25f;

	/** The distances of the camera dialog's FPV distance list, m */
	private static final float[] FPV_DISTANCES = { 2, 2.5f, 3, 3.5f, 4, 5, 6, 7.5f, 10, 12.5f, 15, 17.5f, 20 };

	/** Where the pilot stands */
	private final Vector3f stance = new Vector3f(0, EYE_HEIGHT, -DISTANCE);

	private final Vector3f position = new Vector3f(0, EYE_HEIGHT, -DISTANCE);

	private final Vector3f direction = new Vector3f(0, 0, 1);

	private final Vector3f up = new Vector3f(Vector3f.UNIT_Y);

	private ModelPart target;

	/** Where the camera looks, rad: about the vertical (0 along +z), and up; the view angle, rad */
	private float yaw, pitch, angle = 0.5f;

	/** The zoom of the keys and menus, and the auto-zoom's */
	private float zoom = 1, autoZoom = 1;

	/** The heading the flexible first-person view trails, rad */
	private float trailingHeading;

	/** Width over height of the view */
	private float aspect = 1.6f;

	private int viewMode;

	private boolean frozen, enabled;

	/** The settings (read before follow); the two-element arrays are horizontal, vertical. Angles in rad. */
	private boolean autoZoomOn, autoZoomInnerArea, keepGroundInView, fpv;

	private final boolean[] following = new boolean[2];

	/**
	 * Index 0 horizontal, 1 vertical, as turn's axis argument expects.
	 */
	private final float[] maxAngularVelocity = new float[2], timeConstant = new float[2], innerArea = new float[2];

	private float globalZoom, referenceDistance, defaultAngle, minimalAngle, maximalAngle;

	private int fpvMode;

	private float fpvDistance, verticalViewAngle;

	public void read(CameraSettings settings)
	{
		autoZoomOn = settings.isAutoZoomOn();
		globalZoom = settings.getGlobalZoom();
		autoZoomInnerArea = settings.isAutoZoomInnerAreaOn();
		referenceDistance = settings.getReferenceDistance();
		following[0] = settings.isHorizontalCameraMode();
		following[1] = settings.isVerticalCameraMode();
		maxAngularVelocity[0] = settings.getHorizontalMaxAngularVelocity();
		maxAngularVelocity[1] = settings.getVerticalMaxAngularVelocity();
		timeConstant[0] = settings.getHorizontalTimeConstant();
		timeConstant[1] = settings.getVerticalTimeConstant();
		innerArea[0] = settings.getHorizontalInnerArea();
		innerArea[1] = settings.getVerticalInnerArea();
		defaultAngle = settings.getDefaultAngle();
		// The settings give these limits in degrees.
		minimalAngle = settings.getMinimalAngle() * FastMath.DEG_TO_RAD;
		maximalAngle = settings.getMaximalAngle() * FastMath.DEG_TO_RAD;
		keepGroundInView = settings.isKeepGroundInView();
		fpv = settings.isFpvOn();
		fpvMode = settings.getFpvMode();
		// The index must lie within 0 to 12, or the array lookup throws.
		fpvDistance = FPV_DISTANCES[settings.getFpvDistanceIndex()];
		// The index counts whole degrees: index 10 gives 10° ≈ 0.175 rad.
		verticalViewAngle = settings.getVerticalViewAngleIndex() * FastMath.DEG_TO_RAD;
	}

	/**
	 * Stands behind the start position (heading in rad about the vertical, 0 along +z) and looks at
	 * the target.
	 */
	public void follow(ModelPart target, Vector3f start, float heading)
	{
		this.target = target;
		// Heading 0 puts the stance 10 m along −z from the start; heading π/2 puts it 10 m along
		// −x.
		stance.set(start.x - DISTANCE * FastMath.sin(heading), EYE_HEIGHT, start.z - DISTANCE * FastMath.cos(heading));
		trailingHeading = heading;
		Vector3f to = target.getLocalTranslation().subtract(stance);
		// atan2(x, z), so yaw 0 looks along +z, the same convention as the heading.
		yaw = FastMath.atan2(to.x, to.z);
		pitch = FastMath.atan2(to.y, FastMath.sqrt(to.x * to.x + to.z * to.z));
		// Starts the auto-zoom at the current distance so the first update does not jump; the
		// reference distance must not be 0.
		autoZoom = to.length() / referenceDistance;
		position.set(stance);
		direction.set(to).normalizeLocal();
	}

	public void update(float seconds)
	{
		// With no target yet, or frozen, position, direction and angle stay as last set.
		if (target == null || frozen)
			return;
		Vector3f at = target.getLocalTranslation();
		if (fpv)
		{
			// The first-person view ignores auto-zoom; only the global zoom and the key zoom
			// apply.
			angle = zoomed(1);
			goAlong(at, target.getLocalRotation(), seconds);
			return;
		}
		// Outside the first-person view the camera always stands at the stance and only turns.
		position.set(stance);
		Vector3f to = at.subtract(position);
		float distance = to.length();
		// Re-zooms only when the ratio leaves the band: autoZoom 2 with inner area 0.1 holds for
		// ratios 1.8 to 2.2.
		if (!autoZoomInnerArea || Math.abs(distance / referenceDistance - autoZoom) > innerArea[0] * autoZoom)
			autoZoom = distance / referenceDistance;
		angle = zoomed(autoZoomOn ? autoZoom : 1);
		float elevation = FastMath.atan2(to.y, FastMath.sqrt(to.x * to.x + to.z * to.z));
		if (keepGroundInView)
			angle = Math.max(angle, Math.min(maximalAngle, 2 * elevation));
		// Taken after the widening, so the turns and the cap below use the final view.
		float halfHeight = angle / 2;
		if (following[0])
			yaw += turn(FastMath.normalize(FastMath.atan2(to.x, to.z) - yaw, -FastMath.PI, FastMath.PI), halfWidth(), 0, seconds);
		if (following[1])
			pitch += turn(elevation + viewMode / 3f * halfHeight - pitch, halfHeight, 1, seconds);
		if (keepGroundInView)
			pitch = Math.min(pitch, halfHeight * (1 - innerArea[1]));
		float cos = FastMath.cos(pitch);
		// Unit length, since cos² + sin² = 1.
		direction.set(FastMath.sin(yaw) * cos, FastMath.sin(pitch), FastMath.cos(yaw) * cos);
		up.set(Vector3f.UNIT_Y);
	}

	/**
	 * The first-person view of the aircraft at the position, with the attitude.
	 */
	private void goAlong(Vector3f at, Quaternion attitude, float seconds)
	{
		Vector3f forward = attitude.mult(Vector3f.UNIT_Z);
		float heading = FastMath.atan2(forward.x, forward.z);
		// Trails on every first-person frame whatever the mode, so switching to the flexible mode
		// starts from a current heading.
		trailingHeading += turn(FastMath.normalize(heading - trailingHeading, -FastMath.PI, FastMath.PI), halfWidth(), 0, seconds);
		if (fpvMode == 3)
		{
			// Ground mode: on the ground behind the aircraft along its actual heading, looking
			// straight at it.
			position.set(at.x - fpvDistance * FastMath.sin(heading), EYE_HEIGHT, at.z - fpvDistance * FastMath.cos(heading));
			direction.set(at).subtractLocal(position).normalizeLocal();
			up.set(Vector3f.UNIT_Y);
			return;
		}
		// Mode 0 turns with the heading only, mode 2 with the trailing heading, the others with
		// the full attitude. The attitude is cloned because multLocal changes the mount in place.
		Quaternion mount = fpvMode == 0 ? new Quaternion().fromAngles(0, heading, 0)
				: fpvMode == 2 ? new Quaternion().fromAngles(0, trailingHeading, 0) : attitude.clone();
		// A positive rotation about the mount's x axis turns +z downwards, so the view looks down
		// by the vertical view angle.
		mount.multLocal(new Quaternion().fromAngles(verticalViewAngle, 0, 0));
		mount.mult(Vector3f.UNIT_Z, direction);
		mount.mult(Vector3f.UNIT_Y, up);
		// Steps back along the view; the pilot mode (−1) sits in the aircraft itself.
		position.set(at).subtractLocal(direction.mult(fpvMode == -1 ? 0 : fpvDistance));
	}

	/**
	 * What the camera turns by on the axis (0 horizontal, 1 vertical) in the seconds, the aircraft
	 * lying the angle error off where it looks, in a view of the half angle.
	 */
	private float turn(float error, float halfView, int axis, float seconds)
	{
		// Only the part of the error outside the inner area is turned away: error 0.3, inner 0.5,
		// half view 0.4 leaves 0.1 rad.
		float outside = Math.max(0, Math.abs(error) - innerArea[axis] * halfView);
		// A time constant of zero or less turns at the maximal velocity; otherwise 0.2 rad outside
		// over 0.5 s gives 0.4 rad/s, capped.
		float rate = timeConstant[axis] > 0 ? Math.min(maxAngularVelocity[axis], outside / timeConstant[axis]) : maxAngularVelocity[axis];
		// Never turns further than the outside part, so the camera cannot overshoot.
		return Math.signum(error) * Math.min(outside, rate * seconds);
	}

	private float zoomed(float autoFactor)
	{
		// Zoom factors above 1 narrow the view; the result is always kept within the minimal and
		// maximal angles.
		return FastMath.clamp(defaultAngle / (globalZoom * zoom * autoFactor), minimalAngle, maximalAngle);
	}

	private float halfWidth()
	{
		// Half the horizontal angle from the vertical one: angle 0.5, aspect 1.6 gives atan(0.255
		// × 1.6) ≈ 0.388 rad.
		return FastMath.atan(FastMath.tan(angle / 2) * aspect);
	}

	/**
	 * Puts the jME camera where this one is, looking its way with its view angle; the near and far
	 * field stay.
	 */
	public void apply(Camera camera)
	{
		// Kept for halfWidth in later updates; until the first apply the aspect is 1.6.
		aspect = (float) camera.getWidth() / camera.getHeight();
		camera.setLocation(position);
		camera.lookAtDirection(direction, up);
		// jME takes the field of view in degrees.
		camera.setFrustumPerspective(angle * FastMath.RAD_TO_DEG, aspect, camera.getFrustumNear(), camera.getFrustumFar());
	}

	/**
	 * Zooms in by the steps, until the minimal view angle.
	 */
	public void zoomIn(float steps)
	{
		// Checks the angle of the last update, so one press may pass the limit; zoomed clamps it.
		// Two steps zoom by 1.5625.
		if (angle > minimalAngle)
			zoom *= FastMath.pow(ZOOM_STEP, steps);
	}

	/**
	 * Zooms out by the steps, until the maximal view angle.
	 */
	public void zoomOut(float steps)
	{
		if (angle < maximalAngle)
			zoom /= FastMath.pow(ZOOM_STEP, steps);
	}

	/**
	 * Where the aircraft is in the view: 0 centre, 1 low, 2 lower.
	 */
	public void setViewMode(int mode)
	{
		viewMode = mode;
	}

	/**
	 * Holds the view as it is. The number is what the view menus pass; it makes no difference.
	 */
	public void freeze(int mode)
	{
		frozen = true;
	}

	public void unfreeze()
	{
		frozen = false;
	}

	/**
	 * Camera 2's view is shown while it is on.
	 */
	public void setMenuCameraEnabled(Boolean enabled)
	{
		// Unboxed here: a null argument throws.
		this.enabled = enabled;
	}

	public boolean isMenuCameraEnabled()
	{
		return enabled;
	}

	/**
	 * Where the pilot stands, at eye height.
	 */
	public void setPilotPosition(Point3f position)
	{
		// Takes effect at the next update outside the first-person view; yaw and pitch stay.
		stance.set(position.getX(), position.getY(), position.getZ());
	}

	public Point3f getPosition()
	{
		// A new point, so callers cannot move the camera through it.
		return new Point3f(new float[] { position.x, position.y, position.z });
	}

	public Vector3f getDirection()
	{
		return direction.clone();
	}

	/**
	 * The view angle (vertical field of view), rad.
	 */
	public float getAngle()
	{
		return angle;
	}

	/**
	 * Looks at the target from now on (the own aircraft or the video one), standing where it stands.
	 */
	public void setTarget(ModelPart target)
	{
		// Unlike follow, keeps stance, yaw, pitch and auto-zoom; the camera turns towards the new
		// target over the next updates.
		this.target = target;
	}
}
