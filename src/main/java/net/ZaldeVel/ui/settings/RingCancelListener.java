package net.ZaldeVel.ui.settings;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * ring cancel listener
 */
final class RingCancelListener implements EventTopicSubscriber {
    /**
     * ring popup
     */
    private RingPopup popup;

    /**
     * ring cancel listener
     * @param popup ring popup
     */
    RingCancelListener (
            final RingPopup popup
        ) {
        this.popup = popup;
    }

    /**
     * on event
     * @param topic topic
     * @param data data
     */
    @Override
    public final void onEvent (
            final String topic,
            final Object data
        ) {
        // Cancelling happens only while this popup is active, so the event does nothing otherwise.
        if (NiftyManager.getInstance().isActive(this.popup.getPopupId())) {
            this.popup.cancel();
        }
    }
}
