/*
 * Callback that receives two ints, an entry and an option, when a value changes.
 */
package net.ZaldeVel.menu;

public interface ValueListener {

	void onValueChanged(int entry, int option);

}
