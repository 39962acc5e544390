package net.ZaldeVel.sky;

/**
 * A start position of a sky: where (x, y, z) and which way (angle in radians about the vertical).
 */
public class PositionData
{
	public float[] position;

	public float angle;

	public PositionData(float[] position, float angle)
	{
		// The array is kept, not copied, so its holders share it.
		this.position = position;
		this.angle = angle;
	}
}
