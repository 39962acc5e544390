/*
 * Passes each setting of the ring popup to the one shared RingDisplay: visibility of the whole
 * ring and of its static and dynamic parts, their colours, kinds, sizes and transparencies, and
 * the azimuth and polar values. No method keeps a value of its own, so the display holds all the
 * state.
 */
package net.ZaldeVel.helix.ring;

import net.ZaldeVel.scene.ring.RingDisplay;

/**
 * Live preview of the ring popup: hands every change straight to the shown ring and never writes
 * RingSettings, so that a cancel can restore the ring from the settings.
 */
public final class HelixController
{
	private static HelixController instance;

	/**
	 * Made on the first call and kept; since it holds no state, any instance would act alike.
	 */
	public static HelixController getInstance()
	{
		if ( instance == null )
			instance = new HelixController();
		return instance;
	}

	public void setActive( final boolean active )
	{
		RingDisplay.getInstance().setActive( active );
	}

	public void setStaticActive( final boolean active )
	{
		RingDisplay.getInstance().setStaticActive( active );
	}

	public void setDynamicActive( final boolean active )
	{
		RingDisplay.getInstance().setDynamicActive( active );
	}

	public void setStaticColor( final int color )
	{
		RingDisplay.getInstance().setStaticColor( color );
	}

	public void setDynamicColor( final int color )
	{
		RingDisplay.getInstance().setDynamicColor( color );
	}

	public void setStaticKind( final int kind )
	{
		RingDisplay.getInstance().setStaticKind( kind );
	}

	public void setDynamicKind( final int kind )
	{
		RingDisplay.getInstance().setDynamicKind( kind );
	}

	public void setAzimuth( final int azimuth )
	{
		// Azimuth and polar are passed on unchanged, with no range check here; any limits are the
		// display's.
		RingDisplay.getInstance().setAzimuth( azimuth );
	}

	public void setPolar( final int polar )
	{
		RingDisplay.getInstance().setPolar( polar );
	}

	public void setStaticSize( final int size )
	{
		RingDisplay.getInstance().setStaticSize( size );
	}

	public void setStaticTransparency( final int transparency )
	{
		RingDisplay.getInstance().setStaticTransparency( transparency );
	}

	public void setDynamicSize( final int size )
	{
		RingDisplay.getInstance().setDynamicSize( size );
	}

	public void setDynamicTransparency( final int transparency )
	{
		RingDisplay.getInstance().setDynamicTransparency( transparency );
	}
}
