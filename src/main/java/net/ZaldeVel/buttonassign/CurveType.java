package net.ZaldeVel.buttonassign;

/**
 * What the save dialog saves: the stick curves or a part of a flight.
 */
public enum CurveType {
	/**
	 * These are the only two things the save dialog can be told to save.
	 */
	STICK_CURVE, FLIGHT_PART
}
