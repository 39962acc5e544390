package net.ZaldeVel.scene;

import com.jme3.math.FastMath;
import com.jme3.math.Vector3f;

import net.ZaldeVel.world.ModelPart;

import org.openmali.vecmath2.Point3f;

/**
 * A camera where the pilot stands: at eye height a few metres behind the aircraft's start position,
 * turning towards the aircraft with a time constant. Fixed defaults until the camera settings reach
 * it.
 */
public final class ViewCamera
{
	private static final float EYE_HEIGHT = 1.7f, DISTANCE = 10, TIME_CONSTANT = 0.2f;

	private final Vector3f position = new Vector3f(0, EYE_HEIGHT, -DISTANCE);

	private final Vector3f direction = new Vector3f(0, 0, 1);

	private ModelPart target;

	/**
	 * Stands behind the start position (heading in rad about the vertical, 0 along +z) and looks at
	 * the target.
	 */
	public void follow(ModelPart target, Vector3f start, float heading)
	{
		this.target = target;
		position.set(start.x - DISTANCE * FastMath.sin(heading), EYE_HEIGHT, start.z - DISTANCE * FastMath.cos(heading));
		direction.set(target.getLocalTranslation()).subtractLocal(position).normalizeLocal();
	}

	public void update(float seconds)
	{
		if (target == null)
			return;
		Vector3f wanted = target.getLocalTranslation().subtract(position).normalizeLocal();
		direction.interpolateLocal(wanted, Math.min(1, seconds / TIME_CONSTANT)).normalizeLocal();
	}

	public Point3f getPosition()
	{
		return new Point3f(new float[] { position.x, position.y, position.z });
	}

	public Vector3f getDirection()
	{
		return direction.clone();
	}
}
