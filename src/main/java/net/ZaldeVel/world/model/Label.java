package net.ZaldeVel.world.model;

import com.jme3.math.Vector3f;
import com.jme3.scene.Node;

import org.openmali.vecmath2.Point3f;

/**
 * A label in the scene, placed in a sky (SkyDome.addLabel); the frame loop turns it to face the
 * camera, upright (UpdateLoop.addLabel).
 */
public class Label extends Node
{
	public void lookAt(Point3f camera)
	{
		Vector3f at = getWorldTranslation();
		// Taking the label's own height instead of the camera's turns it only about the vertical
		// axis, so it stays upright.
		lookAt(new Vector3f(camera.getX(), at.y, camera.getZ()), Vector3f.UNIT_Y);
	}
}
