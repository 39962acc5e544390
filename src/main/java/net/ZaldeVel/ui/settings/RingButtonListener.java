/*
 * Handles button clicks for the ring popup. When the popup is active, the clicked button's id is
 * matched to call cancel on the popup for ringButtonCancel or accept for ringButtonOk. Clicks on
 * other buttons, and clicks while the popup is inactive, do nothing.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * ring button listener
 */
final class RingButtonListener implements EventTopicSubscriber {
    /**
     * ring popup
     */
    private RingPopup popup;

    /**
     * ring button listener
     * @param popup ring popup
     */
    RingButtonListener (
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
        // Throws ClassCastException if the payload is not a button-click event.
        ButtonClickedEvent clickedEvent = (ButtonClickedEvent)data;
        // Checking the active popup first means clicks that arrive while this popup is not the
        // active one are ignored.
        if (NiftyManager.getInstance().isActive(this.popup.getPopupId())) {
            if (clickedEvent.getButton().getId().equals("ringButtonCancel")) {
                this.popup.cancel();
            }
            if (clickedEvent.getButton().getId().equals("ringButtonOk")) {
                this.popup.accept();
            }
        }
    }
}
