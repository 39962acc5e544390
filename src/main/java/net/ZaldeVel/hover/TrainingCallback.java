package net.ZaldeVel.hover;

/**
 * Told how a training dialog was left: OK or Cancel.
 */
public interface TrainingCallback {
	/**
	 * Called when the dialog is left with OK; onCancelled is the Cancel path.
	 */
	void onAccepted();

	void onCancelled();
}
