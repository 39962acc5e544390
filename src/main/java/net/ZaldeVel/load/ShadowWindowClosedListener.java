package net.ZaldeVel.load;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Closes the shadow dialog when its window is closed.
 */
final class ShadowWindowClosedListener implements EventTopicSubscriber {

	/** The dialog. */
	private ShadowDialog dialog;

	/**
	 * Instantiates a new shadow window closed listener.
	 * 
	 * @param dialog
	 *            the dialog
	 */
	ShadowWindowClosedListener(final ShadowDialog dialog) {

		this.dialog = dialog;

	}

	/* (non-Javadoc)
	 * @see org.bushe.swing.event.EventTopicSubscriber#onEvent(java.lang.String, java.lang.Object)
	 */
	public final void onEvent(final String topic, final Object data) {

		// Skips the event if the dialog has already been closed, so close is not run twice.
		if (NiftyManager.getInstance().isActive(dialog.getPopupId())) {
			dialog.close();
		}

	}

}
