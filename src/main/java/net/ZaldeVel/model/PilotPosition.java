package net.ZaldeVel.model;

import org.openmali.vecmath2.Point3f;

/**
 * A place of an airport where the pilot can stand (its sky definition's "PilotPosition"), with the
 * name the pilot menu shows; the position is at eye height.
 */
public final class PilotPosition
{
	public final String label;

	/**
	 * Held as given; the constructor does not copy the point.
	 */
	public final Point3f position;

	public PilotPosition(String label, Point3f position)
	{
		this.label = label;
		this.position = position;
	}
}
