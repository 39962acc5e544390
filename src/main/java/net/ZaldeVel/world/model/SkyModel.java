package net.ZaldeVel.world.model;

import com.jme3.scene.Node;

/**
 * An add-on model fitted to a sky.
 */
public interface SkyModel
{
	/**
	 * The model's scene graph, as it is fitted to a sky.
	 */
	Node getNode();
}
