package net.ZaldeVel.input;

/**
 * A controller's share of the control axes, updated once a frame: pitch (collective), yaw, roll and
 * nick, each from -1 to 1.
 */
public interface AxisSource
{
	/**
	 * Refreshes all four values; call it before reading them in a frame.
	 */
	void update();

	float getPitch();

	float getYaw();

	float getRoll();

	float getNick();

	void setPitch(float value);

	void setNick(float value);

	void setRoll(float value);

	void setYaw(float value);
}
