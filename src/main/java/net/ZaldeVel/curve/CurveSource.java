package net.ZaldeVel.curve;

/**
 * Receiver of a curve that was picked or read: the file with its name and comment, values read
 * under a name, and the end of a read.
 */
public interface CurveSource
{
	void loadCurveFile(String id, String name, String comment);

	void onFloatsReceived(String name, String comment, float[] values);

	/**
	 * Ends a read; success is false when the read failed.
	 */
	void onReadDone(boolean success);
}
