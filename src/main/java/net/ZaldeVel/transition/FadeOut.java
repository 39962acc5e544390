package net.ZaldeVel.transition;

import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;

import net.ZaldeVel.scene.Tickable;

/**
 * The fade to black before the scene is switched, the first half of a load transition (FadeIn
 * fades back in): a black curtain over the window grows opaque in 0.4 s and stays. A switch of the
 * scene waits while it runs. A listener of the frame loop.
 */
public class FadeOut extends Tickable
{
	/**
	 * 0.4 s in nanoseconds.
	 */
	private static final long NANOS = 400000000L;

	private static FadeOut instance;

	private final boolean fadeIn;

	private Geometry curtain;

	private Node parent;

	/**
	 * -1 means not running.
	 */
	private long elapsed = -1;

	protected FadeOut(boolean fadeIn)
	{
		this.fadeIn = fadeIn;
	}

	public static synchronized FadeOut getInstance()
	{
		if (instance == null)
			instance = new FadeOut(false);
		return instance;
	}

	/**
	 * The curtain, with an unshaded material, and the node it is shown on.
	 */
	public void setCurtain(Geometry curtain, Node parent)
	{
		this.curtain = curtain;
		this.parent = parent;
	}

	public void start()
	{
		// setCurtain must come first. Calling start again while running starts over from 0.
		elapsed = 0;
		parent.attachChild(curtain);
		// Sets the starting alpha at once (0 fading out, 1 fading in), so the curtain never shows
		// a colour left over from before.
		show(0);
	}

	public boolean isRunning()
	{
		return elapsed >= 0;
	}

	@Override
	public void update(long timeNanos, long deltaNanos)
	{
		if (elapsed < 0)
			return;
		elapsed += deltaNanos;
		// For example, 0.1 s in gives 0.25. min keeps the last frame from overshooting 1.
		show(Math.min(1, (float) elapsed / NANOS));
		if (elapsed >= NANOS)
		{
			// The fade out leaves the curtain attached and opaque, so the scene can be switched
			// behind black; only FadeIn takes it away.
			elapsed = -1;
			if (fadeIn)
				curtain.removeFromParent();
		}
	}

	private void show(float done)
	{
		curtain.getMaterial().setColor("Color", new ColorRGBA(0, 0, 0, fadeIn ? 1 - done : done));
	}
}
