package net.ZaldeVel.world;

import com.jme3.scene.Node;

/**
 * A part of the world that the frame loop moves (UpdateLoop.register); it is drawn as its own node.
 * Each frame: prepare, step on each tick of 1 ms, update, then update(time, delta) of the node places
 * it. A fixed part gets updateFixed and a late one updateLate instead. The plain part stands still.
 */
public class ModelPart extends Node
{
	public ModelPart(String name)
	{
		super(name);
	}

	/**
	 * A subclass returns true here to get updateFixed instead of step and update; isLate likewise
	 * selects updateLate.
	 */
	public boolean isFixed()
	{
		return false;
	}

	public boolean isLate()
	{
		return false;
	}

	/**
	 * Once a frame before its ticks, also while paused.
	 */
	public void prepare()
	{
	}

	/**
	 * One tick of the frame, number loop of loops; relaxed: a single step stands for a long frame.
	 */
	public void step(boolean relaxed, int loop, int loops)
	{
	}

	public void update(long timeNanos)
	{
	}

	public void updateLate(long timeNanos)
	{
	}

	public void updateFixed(long timeNanos, long deltaNanos)
	{
	}

	/**
	 * Every half second.
	 */
	public void sync()
	{
	}

	/**
	 * The part is its own node, so this returns itself.
	 */
	public ModelPart getNode()
	{
		return this;
	}

	/**
	 * Places the node where the part is, once a frame.
	 */
	public void update(long timeNanos, long deltaNanos)
	{
	}
}
