/*
 * Stand-in for org.openmali.vecmath2.Point3f of the OpenMali maths library, which is not available.
 */
package org.openmali.vecmath2;

/**
 * A point in space.
 */
public class Point3f extends Tuple3f
{
	/**
	 * @param values x, y and z
	 */
	public Point3f(float[] values)
	{
		super(values[0], values[1], values[2]);
	}
}
