package net.ZaldeVel.world.entity;

import com.jme3.scene.Spatial;

/**
 * A thing in the scene: its node is attached while the frame loop holds it (UpdateLoop.addEntity),
 * and it is updated once a frame. The plain entity stands still.
 */
public class Entity
{
	private final Spatial node;

	public Entity(Spatial node)
	{
		this.node = node;
	}

	public Spatial getNode()
	{
		return node;
	}

	/**
	 * The plain entity does nothing here; subclasses override this to act once a frame.
	 */
	public void update(long deltaNanos)
	{
	}
}
