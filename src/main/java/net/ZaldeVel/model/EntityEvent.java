package net.ZaldeVel.model;

import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

/**
 * A node to attach to its parent, or to take out of the scene (GuiHost.attach/detach); without a
 * parent it goes to the scene node.
 */
public final class EntityEvent
{
	public final Spatial node;

	/**
	 * May be null; the node then goes to the scene node.
	 */
	public final Node parent;

	public EntityEvent(Spatial node, Node parent)
	{
		this.node = node;
		this.parent = parent;
	}
}
