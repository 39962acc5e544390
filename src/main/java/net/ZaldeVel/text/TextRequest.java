package net.ZaldeVel.text;

/**
 * A text to draw for one frame (UpdateLoop.addTextRequest), at x, y pixels from the window's lower
 * left corner.
 */
public final class TextRequest
{
	/**
	 * Pixels from the window's lower left corner, so y grows upward.
	 */
	public final float x, y;

	public final String text;

	public TextRequest(float x, float y, String text)
	{
		this.x = x;
		this.y = y;
		this.text = text;
	}
}
