package net.ZaldeVel.transition;

/**
 * The fade back in after the scene was switched, the second half of a load transition: the curtain
 * of TransitionA grows clear in 0.4 s and goes.
 */
public final class TransitionB extends TransitionA
{
	private static TransitionB instance;

	private TransitionB()
	{
		super(true);
	}

	public static synchronized TransitionB getInstance()
	{
		if (instance == null)
			instance = new TransitionB();
		return instance;
	}
}
