package net.ZaldeVel.transition;

/**
 * The fade back in after the scene was switched, the second half of a load transition: the curtain
 * of FadeOut grows clear in 0.4 s and goes.
 */
public final class FadeIn extends FadeOut
{
	private static FadeIn instance;

	private FadeIn()
	{
		// true makes FadeOut run the alpha from 1 down to 0 and take the curtain away at the end.
		// It is an instance of its own, timed apart from the fade out.
		super(true);
	}

	public static synchronized FadeIn getInstance()
	{
		if (instance == null)
			instance = new FadeIn();
		return instance;
	}
}
