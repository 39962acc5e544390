package net.ZaldeVel.model;

/**
 * The control axes an aircraft is flown with, each from -1 to 1: pitch (collective, or thrust),
 * aileron (roll), elevator (nick) and rudder (yaw).
 */
public interface AxisSource
{
	void reset();

	float getAileron();

	float getElevator();

	float getRudder();

	float getPitch();

	/**
	 * The setters take the same -1 to 1 range the getters return.
	 */
	void setAileron(float value);

	void setPitch(float value);

	void setRudder(float value);

	void setElevator(float value);
}
