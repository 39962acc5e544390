package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Keeps the Helix and the Me box of each axis opposite, so one of them is always checked.
 */
final class HoverCheckBoxListener implements EventTopicSubscriber {
   private HoverPopup hover;
   /**
    * True only while the partner box is being set here.
    */
   private boolean updating = false;

   HoverCheckBoxListener(HoverPopup hover) {
      this.hover = hover;
   }

   public final void onEvent(String topic, Object data) {
      CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent)data;
      // Setting the partner box fires an event too; the updating flag stops it from coming back.
      if(this.updating) return;
      String id = event.getCheckBox().getId();
      // "checkBoxPitchHelix" pairs with "checkBoxPitchMe" and the other way round.
      String partner = id.endsWith("Helix") ? id.substring(0, id.length() - 5) + "Me" : id.substring(0, id.length() - 2) + "Helix";
      this.updating = true;
      CheckBox checkBox = this.hover.popupElement.findNiftyControl(partner, CheckBox.class);
      // The partner gets the opposite state: unchecking Helix checks Me, so both are never
      // unchecked together.
      checkBox.setChecked(!event.isChecked());
      this.updating = false;
   }
}
