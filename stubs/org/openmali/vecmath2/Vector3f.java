/*
 * Stand-in for org.openmali.vecmath2.Vector3f of the OpenMali maths library, which is not available.
 */
package org.openmali.vecmath2;

/**
 * A direction in space.
 */
public class Vector3f extends Tuple3f
{
	public Vector3f(float x, float y, float z)
	{
		super(x, y, z);
	}

	public void setX(float x)
	{
		this.x = x;
	}

	public void setY(float y)
	{
		this.y = y;
	}

	public void setZ(float z)
	{
		this.z = z;
	}
}
