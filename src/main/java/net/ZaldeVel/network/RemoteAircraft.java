package net.ZaldeVel.network;

import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Matrix3f;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Box;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.scene.SceneLoader;
import net.ZaldeVel.settings.SettingsFile;
import net.ZaldeVel.world.entity.Entity;

/**
 * A remote player's aircraft: a plain box of its aircraft's size and colour that glides each frame
 * towards the position and rotation of the player's last status, moving on with its velocity in
 * between.
 */
public final class RemoteAircraft extends Entity
{
	/** s in which the box makes up most of the distance to a new status */
	private static final float SMOOTHING = 0.2f;

	final String playerName;

	private final Vector3f target = new Vector3f(), velocity = new Vector3f();

	private final Quaternion targetRotation = new Quaternion();

	private boolean received, placed;

	/**
	 * @param aircraft the player's aircraft, its file below the data folder: the box's size and colour
	 */
	RemoteAircraft(GuiHost host, String playerName, String aircraft)
	{
		super(new Node("Remote " + playerName));
		this.playerName = playerName;
		SettingsFile definition = new SettingsFile(AssetHub.getDataPath() + aircraft);
		float[] size = SceneLoader.floats(definition, "BoxSize", "0.3,0.35,1.1"), color = SceneLoader.floats(definition, "Color", "0.9,0.3,0.2");
		Geometry body = new Geometry("Body", new Box(size[0] / 2, size[1] / 2, size[2] / 2));
		// The box is raised by half its height so that its bottom sits at the node's origin.
		body.setLocalTranslation(0, size[1] / 2, 0);
		Material m = new Material(host.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
		m.setColor("Color", new ColorRGBA(color[0], color[1], color[2], 1));
		body.setMaterial(m);
		((Node) getNode()).attachChild(body);
	}

	/**
	 * The player's status: row-major rotation, position and velocity.
	 */
	synchronized void setStatus(float[] rotation, Vector3f position, Vector3f velocity)
	{
		target.set(position);
		this.velocity.set(velocity);
		// rotation needs at least nine values, read row by row.
		targetRotation.fromRotationMatrix(new Matrix3f(rotation[0], rotation[1], rotation[2], rotation[3],
				rotation[4], rotation[5], rotation[6], rotation[7], rotation[8]));
		received = true;
	}

	synchronized Vector3f getTarget()
	{
		// A copy, so the caller can't change the target outside the lock.
		return target.clone();
	}

	@Override
	public synchronized void update(long deltaNanos)
	{
		if (!received)
			return;
		// The first status places the box outright, so it doesn't glide in from where the node
		// started.
		if (!placed)
		{
			getNode().setLocalTranslation(target);
			getNode().setLocalRotation(targetRotation);
			placed = true;
		}
		float dt = deltaNanos / 1e9f;
		// Between statuses the target moves on with the last velocity; the next status overwrites
		// both.
		target.addLocal(velocity.mult(dt));
		// At 60 frames per second, dt is about 0.0167 and f about 0.083, so the box covers about
		// 8% of the remaining gap each frame. A frame of 0.2 s or more gives f = 1, which snaps to
		// the target instead of overshooting.
		float f = Math.min(1, dt / SMOOTHING);
		Vector3f at = getNode().getLocalTranslation();
		getNode().setLocalTranslation(at.add(target.subtract(at).multLocal(f)));
		Quaternion q = new Quaternion();
		q.slerp(getNode().getLocalRotation(), targetRotation, f);
		getNode().setLocalRotation(q);
	}
}
