package net.ZaldeVel.effect;

import java.util.Vector;

/**
 * The effects shown over the scene: an effect adds itself when it is made, and its controller
 * removes it when it ends. It also keeps where the mouse cursor was last over the scene (not over a
 * menu or a dialog), as CursorListener tells it.
 */
public final class EffectManager
{
	private static EffectManager instance;

	/**
	 * Vector synchronizes add, remove and contains with one another.
	 */
	private final Vector<Effect> effects = new Vector<Effect>();

	private float cursorX, cursorY;

	public static synchronized EffectManager getInstance()
	{
		if (instance == null)
			instance = new EffectManager();
		return instance;
	}

	public void add(Effect effect)
	{
		// There is no duplicate check: an effect added twice needs two removes before isShown is
		// false.
		effects.add(effect);
	}

	public void remove(Effect effect)
	{
		effects.remove(effect);
	}

	public boolean isShown(Effect effect)
	{
		return effects.contains(effect);
	}

	/**
	 * Where the cursor is, in pixels from the bottom left.
	 */
	public void setCursor(float x, float y)
	{
		cursorX = x;
		cursorY = y;
	}
}
