package net.ZaldeVel.menu;

/**
 * Callback that receives a changed value as two ints.
 */
public interface ValueListener {

	void onValueChanged(int paramInt1, int paramInt2);

}
