/*
 * Stand-in for org.openmali.vecmath2.Tuple3f of the OpenMali maths library, which is not available.
 */
package org.openmali.vecmath2;

import java.util.ArrayList;

/**
 * Three float components, with a pool of reusable instances.
 */
public class Tuple3f
{
	private static final ArrayList<Tuple3f> pool = new ArrayList<Tuple3f>();

	protected float x, y, z;

	public Tuple3f()
	{
	}

	public Tuple3f(float x, float y, float z)
	{
		set(x, y, z);
	}

	/**
	 * Takes an instance from the pool, or a new one when the pool is empty.
	 */
	public static synchronized Tuple3f fromPool()
	{
		return pool.isEmpty() ? new Tuple3f() : pool.remove(pool.size() - 1);
	}

	/**
	 * Gives an instance back to the pool; the caller must not use it afterwards.
	 */
	public static synchronized void toPool(Tuple3f tuple)
	{
		pool.add(tuple);
	}

	public void set(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	public float getZ()
	{
		return z;
	}
}
