/*
 * Handles clicks on the device popup's two buttons, which share this one subscriber and are told
 * apart by button id, and ignores them unless NiftyManager reports the popup as active. Cancel
 * hands control to the popup's close, which reports null. OK is handled at most once because of
 * the confirmed flag: it unregisters the popup, reads the selected drop-down index and the
 * standard checkbox, stores the chosen host address in GameSettings or clears it with an empty
 * string, then passes the chosen address to the callback.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.GameSettings;

import org.bushe.swing.event.EventTopicSubscriber;

final class ConfirmClickSubscriber implements EventTopicSubscriber<ButtonClickedEvent> {

    private DeviceSelectionPopup owner;

    ConfirmClickSubscriber(final DeviceSelectionPopup owner){
        this.owner = owner;
    }

    @Override
    public final void onEvent(final String topic, final ButtonClickedEvent event) {
        if (NiftyManager.getInstance().isActive(owner.getPopupId())) {
            if (event.getButton().getId().equals("deviceButtonCancel")) {
                owner.close();
            }
            if (event.getButton().getId().equals("deviceButtonOk")) {
                if (!owner.confirmed) {
                    owner.confirmed = true;
                    NiftyManager.getInstance().unregister(owner.getPopupId());

                    DropDown drops = owner.popup.findNiftyControl("dropDownDevice",
                                                                   DropDown.class);
                    // The index lines up with addresses because populateDevices adds one item per
                    // array entry in array order, so selecting the third row gives index 2 and
                    // addresses[2].
                    int adr = drops.getSelectedIndex();
                    CheckBox standard = owner.popup.findNiftyControl("checkboxStandard",
                                                                      CheckBox.class);
                    if (standard.isChecked()){
                        GameSettings.getInstance().setStandardAddress(owner.addresses[adr].getHostAddress());
                    }
                    else{
                        GameSettings.getInstance().setStandardAddress("");
                    }
                    if (owner.callback!=null) {
                        owner.callback.onAddressResolved(owner.addresses[adr]);
                    }
                }
            }
        }
    }
}
