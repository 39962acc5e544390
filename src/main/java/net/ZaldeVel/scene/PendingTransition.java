package net.ZaldeVel.scene;

import org.openmali.vecmath2.Point3f;

/**
 * A switch of the scene that the frame loop carries out while it counts down, one a frame
 * (UpdateLoop.setPendingEvent): at 14 the scene is switched off and the listener told, at 5 the
 * loading of its kind is done, at 0 the listener is told that it is done.
 */
public final class PendingTransition
{
	public enum Type { newAirport, loadBasicObjects, loadFlight }

	public interface Listener
	{
		void onSwitch();

		void onDone();
	}

	/**
	 * Counting down from 20, one step a frame, the switch comes 6 frames after the transition is
	 * set and the done 20 frames after.
	 */
	public int countdown = 20;

	public final Type type;

	public final Listener listener;

	/** newAirport: the airport's folder name and the start position's id */
	public String airport;

	public short gate;

	/** loadBasicObjects: the airport's folder name and the aircraft's file */
	public String scenery;

	public String aircraft;

	/** loadFlight: the aircraft's file */
	public String flight;

	/** loadBasicObjects and loadFlight: where the aircraft starts, null for the airport's start position */
	public Point3f startPosition;

	/**
	 * The heading in rad, used only when startPosition is set.
	 */
	public float startRotation;

	public PendingTransition(Type type, Listener listener)
	{
		this.type = type;
		this.listener = listener;
	}
}
