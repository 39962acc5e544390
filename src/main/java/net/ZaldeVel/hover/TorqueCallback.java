package net.ZaldeVel.hover;

/**
 * Told how a training dialog was left: OK or Cancel.
 */
public interface TorqueCallback {
	void onAccepted();

	void onCancelled();
}
