/*
 * Receives checkbox state changes from the event bus and forwards the checked flag to the
 * HelixController singleton, choosing the setter by the checkbox id.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import net.ZaldeVel.helix.ring.HelixController;

import org.bushe.swing.event.EventTopicSubscriber;

final class CheckBoxEventListener implements EventTopicSubscriber {

    CheckBoxEventListener(final RingPopup owner) {
    }
    
    @Override
    public final void onEvent(final String string, final Object object) {
      // Expects every event on this topic to be a CheckBoxStateChangedEvent; any other object
      // throws ClassCastException.
      CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent) object;
            
      // Each id is tested on its own, so an id that matches none of the three is ignored.
      if (event.getCheckBox().getId().equals("ringCheckBoxActive")) {
        HelixController.getInstance().setActive(event.isChecked());
      }
      
      if (event.getCheckBox().getId().equals("checkBoxStaticActive")) {
        HelixController.getInstance().setStaticActive(event.isChecked());
      }
      
      if (event.getCheckBox().getId().equals("checkBoxDynamicActive")) {
        HelixController.getInstance().setDynamicActive(event.isChecked());
      }
    }
  }
