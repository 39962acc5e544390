package net.ZaldeVel.effect;

/**
 * Something drawn over the scene at a scale: 1 is its size on a screen 1000 pixels high.
 */
public interface Effect
{
	/**
	 * Back to how it started.
	 */
	void reset();

	/**
	 * The horizontal and vertical scales are set and kept apart.
	 */
	void setScaleX(float scale);

	void setScaleY(float scale);

	float getScaleX();

	float getScaleY();
}
