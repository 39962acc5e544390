/*
 * Draws the ring marker as two tori under one node: a static ring of radius 1 and a dynamic ring
 * of radius 1.2, each with its own colour, segment count, scale and opacity. refresh copies every
 * value from RingSettings into fields, while each setter changes one field for a live preview
 * without writing RingSettings. Both paths end in update, which rebuilds both rings and turns the
 * node. ring() makes its materials with the asset manager, so setAssetManager, which itself calls
 * refresh, must come before any setter.
 */
package net.ZaldeVel.scene.ring;

import com.jme3.asset.AssetManager;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial.CullHint;
import com.jme3.scene.shape.Torus;

import net.ZaldeVel.settings.RingSettings;

/**
 * The ring marker in the scene: a static and a dynamic ring, built from RingSettings by refresh()
 * and changed for the preview by the setters. Runs on the render thread.
 */
public final class RingDisplay
{
	// Colour indices as stored by the ring popup: Red, Green, Blue, Light Blue, Dark Gray, Light Grey.
	private static final ColorRGBA[] COLORS = { ColorRGBA.Red, ColorRGBA.Green, ColorRGBA.Blue,
			new ColorRGBA( 0.5f, 0.75f, 1f, 1f ), ColorRGBA.DarkGray, ColorRGBA.LightGray };

	// Kind 0 is the full ring; the slotted kinds are approximated by fewer segments.
	private static final int[] SEGMENTS = { 64, 16, 12, 8 };

	private static RingDisplay instance;

	private final Node node = new Node( "ring" );
	private AssetManager assetManager;

	/**
	 * Copies of the settings, not views of them: setters change only these fields, so the next
	 * refresh replaces any preview value with the stored one.
	 */
	private boolean active, staticActive, dynamicActive;
	/**
	 * Colour indexes COLORS (0 to 5) and kind indexes SEGMENTS (0 to 3); an index outside those
	 * ranges throws ArrayIndexOutOfBoundsException in ring(). Size and transparency are
	 * percentages.
	 */
	private int staticColor, staticKind, staticSize, staticTransparency;
	private int dynamicColor, dynamicKind, dynamicSize, dynamicTransparency;
	private int azimuth, polar;

	public static RingDisplay getInstance()
	{
		if ( instance == null )
			instance = new RingDisplay();
		return instance;
	}

	public Node getNode()
	{
		return node;
	}

	public void setAssetManager( final AssetManager assetManager )
	{
		this.assetManager = assetManager;
		refresh();
	}

	/**
	 * Rebuilds the ring from RingSettings, dropping any preview change.
	 */
	public void refresh()
	{
		final RingSettings settings = RingSettings.getInstance();
		active = settings.isRingActive();
		staticActive = settings.isStaticRingActive();
		dynamicActive = settings.isDynamicRingActive();
		staticColor = settings.getStaticRingColor();
		staticKind = settings.getStaticRingKind();
		staticSize = settings.getStaticRingSize();
		staticTransparency = settings.getStaticRingTransparency();
		dynamicColor = settings.getDynamicRingColor();
		dynamicKind = settings.getDynamicRingKind();
		dynamicSize = settings.getDynamicRingSize();
		dynamicTransparency = settings.getDynamicRingTransparency();
		azimuth = settings.getRingAzimuth();
		polar = settings.getRingPolar();
		update();
	}

	public void setActive( final boolean value ) { active = value; update(); }
	public void setStaticActive( final boolean value ) { staticActive = value; update(); }
	public void setDynamicActive( final boolean value ) { dynamicActive = value; update(); }
	public void setStaticColor( final int value ) { staticColor = value; update(); }
	public void setStaticKind( final int value ) { staticKind = value; update(); }
	public void setStaticSize( final int value ) { staticSize = value; update(); }
	public void setStaticTransparency( final int value ) { staticTransparency = value; update(); }
	public void setDynamicColor( final int value ) { dynamicColor = value; update(); }
	public void setDynamicKind( final int value ) { dynamicKind = value; update(); }
	public void setDynamicSize( final int value ) { dynamicSize = value; update(); }
	public void setDynamicTransparency( final int value ) { dynamicTransparency = value; update(); }
	public void setAzimuth( final int value ) { azimuth = value; update(); }
	public void setPolar( final int value ) { polar = value; update(); }

	private void update()
	{
		// Every call builds new geometries instead of editing the old ones, so one setter call
		// makes two new meshes and materials. A switched-off ring stays attached and is only
		// culled.
		node.detachAllChildren();
		node.attachChild( ring( "staticRing", 1f, staticActive, staticColor, staticKind, staticSize, staticTransparency ) );
		node.attachChild( ring( "dynamicRing", 1.2f, dynamicActive, dynamicColor, dynamicKind, dynamicSize, dynamicTransparency ) );
		// This hides both rings at once through the parent node, while each ring's own cull hint
		// hides it alone.
		node.setCullHint( active ? CullHint.Inherit : CullHint.Always );
		// The ring lies flat at polar 0; polar tilts it, azimuth turns it about the vertical.
		node.setLocalRotation( new Quaternion().fromAngles( ( polar - 90 ) * FastMath.DEG_TO_RAD, azimuth * FastMath.DEG_TO_RAD, 0 ) );
	}

	private Geometry ring( final String name, final float radius, final boolean visible, final int color,
			final int kind, final int size, final int transparency )
	{
		// SEGMENTS[kind] sets the samples along the ring, so higher kinds give a coarser ring.
		// There are 12 samples around a tube of radius 0.04, and radius is the ring's size before
		// scaling.
		final Geometry geometry = new Geometry( name, new Torus( SEGMENTS[kind], 12, 0.04f, radius ) );
		final Material material = new Material( assetManager, "Common/MatDefs/Misc/Unshaded.j3md" );
		// The alpha is set on a clone because the COLORS entries include shared ColorRGBA
		// constants, which would otherwise change for every user.
		final ColorRGBA rgba = COLORS[color].clone();
		// For example, transparency 100 (the default) gives alpha 1, fully opaque, and 40 gives
		// alpha 0.4.
		rgba.a = transparency / 100f;
		material.setColor( "Color", rgba );
		material.getAdditionalRenderState().setBlendMode( BlendMode.Alpha );
		geometry.setMaterial( material );
		// Alpha blending together with the Transparent bucket draws the ring after opaque
		// geometry, so a partly opaque ring blends over it.
		geometry.setQueueBucket( Bucket.Transparent );
		// For example, size 150 scales both the ring and the tube by 1.5, giving a static ring of
		// radius 1.5 and a dynamic ring of radius 1.8.
		geometry.setLocalScale( size / 100f );
		geometry.setCullHint( visible ? CullHint.Inherit : CullHint.Always );
		return geometry;
	}
}
