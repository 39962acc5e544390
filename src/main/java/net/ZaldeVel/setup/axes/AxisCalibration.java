package net.ZaldeVel.setup.axes;

/**
 * How one control axis is read from a controller: its channel (the device axis' index), the raw
 * values at -1 and at 1, and the expo of its curve (0 linear).
 */
public final class AxisCalibration
{
	private final int channel;

	private final float min;

	private final float max;

	private final float expo;

	/**
	 * Values are held as given and never change; a new calibration needs a new object.
	 */
	public AxisCalibration(int channel, float min, float max, float expo)
	{
		this.channel = channel;
		this.min = min;
		this.max = max;
		this.expo = expo;
	}

	public int getChannel()
	{
		return channel;
	}

	public float getMin()
	{
		return min;
	}

	public float getMax()
	{
		return max;
	}

	public float getExpo()
	{
		return expo;
	}
}
