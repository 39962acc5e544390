/*
 * Receives the selected index per category after a checkbox group changes.
 */
package net.ZaldeVel.nifty;

public interface SelectionIndicesCallback
{
	void onIndicesChanged(int[] selectionIndices);
}
