package net.ZaldeVel.hover;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.NiftyManager;

final class WindowClosedListener2 implements EventTopicSubscriber {
    private FlightPathPopup popup;

    WindowClosedListener2(FlightPathPopup popupX) {
        this.popup = popupX;
    }

    public final void onEvent(String eventId, Object data) {
        // Closing only while shown keeps a second close from reaching NiftyManager.
        if (NiftyManager.getInstance().isActive(this.popup.getPopupId())) {
            this.popup.close();
        }

    }
}
