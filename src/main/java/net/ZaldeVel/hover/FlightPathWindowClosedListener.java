/*
 * Closes the flight path popup when the window's close event arrives, skipping the call when
 * NiftyManager does not report the popup as active.
 */
package net.ZaldeVel.hover;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.NiftyManager;

final class FlightPathWindowClosedListener implements EventTopicSubscriber {
    private FlightPathPopup popup;

    FlightPathWindowClosedListener(FlightPathPopup popup) {
        this.popup = popup;
    }

    public final void onEvent(String eventId, Object data) {
        if (NiftyManager.getInstance().isActive(this.popup.getPopupId())) {
            this.popup.close();
        }

    }
}
