/*
 * Reacts to the device window being closed by calling the popup's close, which unregisters it and
 * reports null to the callback, but only while NiftyManager still lists the popup as active.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.WindowClosedEvent;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowCloseSubscriber implements EventTopicSubscriber<WindowClosedEvent> {

    private DeviceSelectionPopup owner;

    WindowCloseSubscriber(final DeviceSelectionPopup owner){
        this.owner = owner;
    }

    @Override
    public final void onEvent(String s, WindowClosedEvent windowClosedEvent) {
        if (NiftyManager.getInstance().isActive(owner.getPopupId())) {
            owner.close();
        }
    }
}
