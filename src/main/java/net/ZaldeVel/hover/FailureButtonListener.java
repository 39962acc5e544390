/*
 * Subscribed by FailurePopup to both button ids. Stop training closes the dialog and calls
 * onCancelled without saving. Continue training copies the checkboxes into FailureSettings, then
 * closes and calls onAccepted.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.FailureSettings;

/**
 * Handles Continue training and Stop training of the failure dialog.
 */
final class FailureButtonListener implements EventTopicSubscriber {
    private FailurePopup popup;

    FailureButtonListener(FailurePopup popup) {
        this.popup = popup;
    }

    public final void onEvent(String topic, Object data) {
        ButtonClickedEvent event = (ButtonClickedEvent) data;
        // Clicks are handled only while this dialog is the one shown on top.
        if (!NiftyManager.getInstance().isActive(this.popup.getPopupId())) return;

        // The autorotation dialog uses the same button ids, so the isActive check above limits
        // this handler to clicks on its own dialog.
        if (event.getButton().getId().equals("autorotationButtonCancel")) {
            this.popup.close();
            if (this.popup.callback != null) {
                this.popup.callback.onCancelled();
            }
        }
        if (event.getButton().getId().equals("autorotationButtonOk")) {
            FailureSettings settings = FailureSettings.getInstance();
            settings.setActive(this.popup.popup.findNiftyControl("checkBoxFailuresActive", CheckBox.class).isChecked());
            // Checkbox ids follow the row index, from "checkBoxFailure0" up to one below
            // getFailureCount, as FailureRow names them.
            for (int i = 0; i < settings.getFailureCount(); i++) {
                settings.setActivated(i, this.popup.popup.findNiftyControl("checkBoxFailure" + i, CheckBox.class).isChecked());
            }
            this.popup.close();
            if (this.popup.callback != null) {
                this.popup.callback.onAccepted();
            }
        }
    }
}
