package net.ZaldeVel.scene.ring;

import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Box;
import com.jme3.scene.shape.Cylinder;
import com.jme3.scene.shape.Sphere;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.ResetBroadcaster;
import net.ZaldeVel.control.ResetListener;
import net.ZaldeVel.scene.Tickable;
import net.ZaldeVel.scene.UpdateLoop;
import net.ZaldeVel.settings.RingSettings;
import net.ZaldeVel.world.aircraft.Airframe;

/**
 * The flight path in the scene: while active, marks at the own aircraft's positions, placed as the
 * flight-path dialog sets them (RingSettings, taken up when they are marked changed) and coloured by
 * the chosen value through the chosen colour map. A reset, a new aircraft or a change starts it
 * again. Runs on the render thread, each frame the simulation runs.
 */
public final class FlightPathDisplay extends Tickable implements ResetListener
{
	// Mark size S, M, L (m); marks kept; seconds between marks at frequency low, medium, high.
	private static final float[] SIZES = { 0.05f, 0.1f, 0.2f };
	/**
	 * Indexed by the setting's number; the other arrays by size and frequency.
	 */
	private static final int[] NUMBERS = { 20, 50, 100, 200 };
	private static final float[] INTERVALS = { 1f, 0.5f, 0.2f };

	// The colour map's range of each variable: none, height (m), speed and vertical speed (m/s),
	// rotor speed (1 full), time (s, starting again after a minute).
	private static final float[] FROM = { 0, 0, 0, -10, 0, 0 }, TO = { 1, 30, 20, 10, 1, 60 };

	private static FlightPathDisplay instance;

	private final Node node = new Node( "flightPath" );
	private GuiHost host;

	private boolean active;
	private int number, frequency, variable, colorMap;
	private Mesh mesh;

	/** The aircraft the path follows; null starts the path again */
	private Airframe frame;
	private float time, next;

	/**
	 * Not synchronized: meant for the render thread only.
	 */
	public static FlightPathDisplay getInstance()
	{
		if ( instance == null )
			instance = new FlightPathDisplay();
		return instance;
	}

	public Node getNode()
	{
		return node;
	}

	public void setHost( final GuiHost host )
	{
		this.host = host;
		// Settings are read before the frame loop can call update.
		refresh();
		UpdateLoop.getInstance().addListener( this );
		ResetBroadcaster.getInstance().register( this );
	}

	private void refresh()
	{
		final RingSettings settings = RingSettings.getInstance();
		active = settings.isActive();
		number = settings.getNumber();
		frequency = settings.getFrequency();
		variable = settings.getVariable();
		colorMap = settings.getColorMap();
		final float size = SIZES[ settings.getSize() ];
		// A dot, a cube, or an arrow whose tip points along its z axis.
		mesh = settings.getType() == 0 ? new Sphere( 8, 8, size ) : settings.getType() == 1 ? new Box( size, size, size )
				: new Cylinder( 2, 8, 0.001f, size, 4 * size, true, false );
		// Makes the next update clear the old marks, which have the old shape and spacing.
		frame = null;
	}

	public void reset( final boolean soft )
	{
		// Only drops the aircraft; the next update clears the marks and restarts the time.
		frame = null;
	}

	@Override
	public void update( final long timeNanos, final long deltaNanos )
	{
		if ( RingSettings.getInstance().isChanged() )
		{
			// The flag is cleared before reading, so a change marked meanwhile is taken next
			// frame.
			RingSettings.getInstance().setChanged( false );
			refresh();
		}
		// Compared by identity: a new aircraft, or none, clears the path.
		if ( frame != host.moveModel )
		{
			frame = host.moveModel;
			node.detachAllChildren();
			time = next = 0;
		}
		// While paused, time stops too, so the intervals count flight time only.
		if ( !active || frame == null || Engine.getInstance().isPaused() )
			return;
		time += deltaNanos / 1e9f;
		if ( time < next )
			return;
		// Counted from now, so a long frame gives one mark, not a burst to catch up.
		next = time + INTERVALS[ frequency ];
		// In the order of FROM and TO; time % 60 wraps the time colour each minute.
		final float[] values = { 0.5f, frame.getHeight(), frame.getAirSpeed(), frame.getVerticalSpeed(), frame.getRotorSpeed(), time % 60 };
		final Material material = new Material( host.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md" );
		// Height 15 m maps to (15 − 0) / 30 = 0.5; values outside the range are clamped to 0 or 1.
		material.setColor( "Color", color( FastMath.saturate( ( values[ variable ] - FROM[ variable ] ) / ( TO[ variable ] - FROM[ variable ] ) ) ) );
		// The marks share one mesh; refresh makes a new one, so marks already placed keep theirs.
		final Geometry mark = new Geometry( "mark", mesh );
		mark.setMaterial( material );
		mark.setLocalTranslation( frame.getPosition() );
		// along the flight; standing still, along the heading
		final Vector3f along = frame.getVelocity();
		// Below 1 cm/s the direction of flight is undefined, so the heading is used.
		if ( along.lengthSquared() < 0.0001f )
			along.set( FastMath.sin( frame.getHeading() ), 0, FastMath.cos( frame.getHeading() ) );
		// Near-vertical flight switches the up vector, since lookAt cannot use an up parallel to
		// the direction.
		mark.setLocalRotation( new Quaternion().lookAt( along, Math.abs( along.y ) > 0.9f * along.length() ? Vector3f.UNIT_X : Vector3f.UNIT_Y ) );
		node.attachChild( mark );
		// Children are kept in attach order, so index 0 is the oldest mark.
		if ( node.getQuantity() > NUMBERS[ number ] )
			node.detachChildAt( 0 );
	}

	/**
	 * The colour of t (0 to 1) in the colour map: Jet, Hot, Spring, Autumn or Gray.
	 */
	private ColorRGBA color( final float t )
	{
		switch ( colorMap )
		{
			case 0:
				// Jet: t 0.5 gives (0.5, 1, 0.5), green; 0 dark blue, 1 dark red.
				return new ColorRGBA( FastMath.saturate( 1.5f - Math.abs( 4 * t - 3 ) ), FastMath.saturate( 1.5f - Math.abs( 4 * t - 2 ) ),
						FastMath.saturate( 1.5f - Math.abs( 4 * t - 1 ) ), 1 );
			case 1:
				// Hot: red rises first, then green, then blue; t 0.5 gives (1, 0.5, 0).
				return new ColorRGBA( FastMath.saturate( 3 * t ), FastMath.saturate( 3 * t - 1 ), FastMath.saturate( 3 * t - 2 ), 1 );
			case 2:
				return new ColorRGBA( 1, t, 1 - t, 1 );
			case 3:
				return new ColorRGBA( 1, t, 0, 1 );
			default:
				return new ColorRGBA( t, t, t, 1 );
		}
	}
}
