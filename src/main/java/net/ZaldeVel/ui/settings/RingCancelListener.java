package net.ZaldeVel.ui.settings;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * ring cancel listener
 */
final class RingCancelListener implements EventTopicSubscriber {
    /**
     * screen
     */
    private RingPopup screen;

    /**
     * ring cancel listener
     * @param screen screen
     */
    RingCancelListener (
            final RingPopup screen
        ) {
        this.screen = screen;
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
        if (NiftyManager.getInstance().isActive(this.screen.getPopupId())) {
            this.screen.cancel();
        }
    }
}
