package net.ZaldeVel.menu;

/**
 * Callback that receives two strings and a curve type as a result.
 */
public interface ResultCallback {

	void onResult(String paramString1, String paramString2, net.ZaldeVel.buttonassign.CurveType paramRecord);

}
