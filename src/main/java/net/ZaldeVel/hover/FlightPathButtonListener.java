/*
 * Handles clicks on the flight path popup's OK and cancel buttons. Cancel only closes the popup.
 * OK copies each drop-down's selected index and the checkbox state into the RingSettings
 * singleton, updates the owner's view menu, marks the settings changed and then closes. Events are
 * ignored unless NiftyManager reports the popup as active.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.menu.FlightPathToggle;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.RingSettings;

final class FlightPathButtonListener implements EventTopicSubscriber {
    private FlightPathPopup popup;

    FlightPathButtonListener(FlightPathPopup popup) {
        this.popup = popup;
    }

    public final void onEvent(String topic, Object data) {
        // The cast relies on the popup subscribing this listener only with ButtonClickedEvent as
        // the event class.
        ButtonClickedEvent event = (ButtonClickedEvent) data;
        // Returns before either button id is checked, so no setting is written and close is not
        // called while the popup is inactive.
        if (!NiftyManager.getInstance().isActive(this.popup.getPopupId())) return;

        if (event.getButton().getId().equals("flightPathButtonCancel")) {
            this.popup.close();
        }
        if (event.getButton().getId().equals("flightPathButtonOk")) {
            // The raw index is stored, so the item order built in populateDropDowns defines each
            // value; picking "100" in dropDownNumber stores 2.
            DropDown dropDown = this.popup.popup.findNiftyControl("dropDownType", DropDown.class);
            RingSettings.getInstance().setType(dropDown.getSelectedIndex());
            dropDown = this.popup.popup.findNiftyControl("dropDownSize", DropDown.class);
            RingSettings.getInstance().setSize(dropDown.getSelectedIndex());
            dropDown = this.popup.popup.findNiftyControl("dropDownNumber", DropDown.class);
            RingSettings.getInstance().setNumber(dropDown.getSelectedIndex());
            dropDown = this.popup.popup.findNiftyControl("dropDownFrequency", DropDown.class);
            RingSettings.getInstance().setFrequency(dropDown.getSelectedIndex());
            dropDown = this.popup.popup.findNiftyControl("dropDownVariable", DropDown.class);
            RingSettings.getInstance().setVariable(dropDown.getSelectedIndex());
            dropDown = this.popup.popup.findNiftyControl("dropDownColorMap", DropDown.class);
            RingSettings.getInstance().setColorMap(dropDown.getSelectedIndex());
            CheckBox checkBox = this.popup.popup.findNiftyControl("checkBoxActive", CheckBox.class);
            // The active flag goes to FlightPathToggle, which stores it in RingSettings, where the
            // constructor reads it back.
            FlightPathToggle.getInstance().setActive(checkBox.isChecked());
            // The same checkbox state is passed to the view menu so its flight path display
            // follows the saved flag.
            this.popup.owner.viewMenu.setShowFlightpath(checkBox.isChecked());
            // Raised only on OK and only after every value has been written; the cancel path never
            // sets it.
            RingSettings.getInstance().setChanged(true);
            // Closing comes last, after every control has been read from the popup element.
            this.popup.close();
        }
    }
}
