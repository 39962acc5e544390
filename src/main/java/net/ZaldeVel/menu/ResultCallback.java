package net.ZaldeVel.menu;

/**
 * Callback that receives two strings and a curve type as a result.
 */
public interface ResultCallback {

	void onResult(String name, String comment, net.ZaldeVel.buttonassign.CurveType type);

}
