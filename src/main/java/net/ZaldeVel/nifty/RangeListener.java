package net.ZaldeVel.nifty;

/**
 * Callbacks for start, stop, value and range changes of a range control.
 */
public interface RangeListener {
	public void onStart();
	public void onStop();
	public void onValueChanged(int value);
	public void onRangeChanged(int range, int rangeMax);
}
