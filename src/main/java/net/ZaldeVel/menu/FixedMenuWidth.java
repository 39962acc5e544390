package net.ZaldeVel.menu;

/**
 * A menu width that does not depend on the texts.
 */
public final class FixedMenuWidth implements SizeProvider
{
	private final int width;

	public FixedMenuWidth(int width)
	{
		this.width = width;
	}

	@Override
	public int computeMaxWidth()
	{
		// The same width whatever the texts; a width of 0 lets each item size itself.
		return width;
	}
}
