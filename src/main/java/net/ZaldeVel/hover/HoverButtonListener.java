/*
 * Handles clicks on the hover popup's OK and Cancel buttons, but only while NiftyManager reports
 * the popup as active. Cancel closes the popup and then calls the callback's onCancelled. OK
 * copies every HeliX checkbox, the Inverted, Reverse and Swing boxes, the four dropdown indexes
 * and the rounded slider value into the RingSettings singleton. It then closes the popup and calls
 * onAccepted.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.settings.RingSettings;
import net.ZaldeVel.nifty.NiftyManager;

final class HoverButtonListener implements EventTopicSubscriber {
   /**
    * The popup whose controls are read and whose callback is notified. It is set once by the
    * constructor.
    */
   private HoverPopup hover;

   HoverButtonListener(HoverPopup hover) {
      this.hover = hover;
   }

   public final void onEvent(String topic, Object data) {
      // The cast holds because HoverPopup subscribes this listener only to ButtonClickedEvent
      // topics.
      ButtonClickedEvent event = (ButtonClickedEvent)data;
      // A click that arrives while the popup id is not active does nothing.
      if(NiftyManager.getInstance().isActive(this.hover.getPopupId())) {
         if(event.getButton().getId().equals("hoverButtonCancel")) {
            this.hover.close();
            // The callback may be null, in which case closing is the only effect.
            if(this.hover.callback != null) {
               this.hover.callback.onCancelled();
            }
         }

         if(event.getButton().getId().equals("hoverButtonOk")) {
            // Only the HeliX boxes are read. The Me boxes are not saved, and on reopen the
            // constructor sets each to the negation of its HeliX flag.
            CheckBox checkBox = this.hover.popupElement.findNiftyControl("checkBoxPitchHelix", CheckBox.class);
            RingSettings.getInstance().setPitchByHelix(checkBox.isChecked());
            checkBox = this.hover.popupElement.findNiftyControl("checkBoxNickHelix", CheckBox.class);
            RingSettings.getInstance().setNickByHelix(checkBox.isChecked());
            checkBox = this.hover.popupElement.findNiftyControl("checkBoxRollHelix", CheckBox.class);
            RingSettings.getInstance().setRollByHelix(checkBox.isChecked());
            checkBox = this.hover.popupElement.findNiftyControl("checkBoxRudderHelix", CheckBox.class);
            RingSettings.getInstance().setRudderByHelix(checkBox.isChecked());
            checkBox = this.hover.popupElement.findNiftyControl("checkBoxInverted", CheckBox.class);
            RingSettings.getInstance().setInverted(checkBox.isChecked());
            checkBox = this.hover.popupElement.findNiftyControl("checkBoxReverse", CheckBox.class);
            RingSettings.getInstance().setReverse(checkBox.isChecked());
            checkBox = this.hover.popupElement.findNiftyControl("checkBoxSwing", CheckBox.class);
            RingSettings.getInstance().setSwing(checkBox.isChecked());
            DropDown dropDown = this.hover.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
            // Dropdowns are stored as positions, so a saved index keeps its meaning only while
            // populateDropDowns adds items in the same order.
            RingSettings.getInstance().setHeightIndex(dropDown.getSelectedIndex());
            dropDown = this.hover.popupElement.findNiftyControl("dropDownViewDirection", DropDown.class);
            RingSettings.getInstance().setViewDirectionIndex(dropDown.getSelectedIndex());
            dropDown = this.hover.popupElement.findNiftyControl("dropDownRotationSpeed", DropDown.class);
            RingSettings.getInstance().setRotationSpeedIndex(dropDown.getSelectedIndex());
            dropDown = this.hover.popupElement.findNiftyControl("dropDownArea", DropDown.class);
            RingSettings.getInstance().setAreaIndex(dropDown.getSelectedIndex());
            Slider slider = this.hover.popupElement.findNiftyControl("sliderAlgorithm", Slider.class);
            // The float slider value is rounded to the nearest int; for example, 3.6 becomes 4.
            RingSettings.getInstance().setAlgorithm(Math.round(slider.getValue()));
            // Settings are written before close, so onAccepted sees the new values.
            this.hover.close();
            if(this.hover.callback != null) {
               this.hover.callback.onAccepted();
            }
         }

      }
   }
}
