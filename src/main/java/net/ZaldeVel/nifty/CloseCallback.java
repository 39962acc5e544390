package net.ZaldeVel.nifty;

/**
 * Told when a dialog has closed; ok is true when it closed through its OK button.
 */
public interface CloseCallback
{
	/**
	 * ok is false for every other way the dialog closed.
	 */
	void onClose(boolean ok);
}
