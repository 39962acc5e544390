/*
 * Routes dropdown selection changes to the helix controller. The event payload is cast to a
 * selection-change event, and the dropdown's id decides which of four controller setters gets the
 * selected item index. The panel given to the constructor is not stored, so the listener holds no
 * state of its own.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;

import net.ZaldeVel.helix.ring.HelixController;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * color and kind dropdown listener
 */
final class ColorKindDropDownListener implements EventTopicSubscriber {
    /**
     * color and kind dropdown listener
     * @param panel panel
     */
    ColorKindDropDownListener (
            final RingPopup panel
        ) {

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
        // The cast throws ClassCastException for any other payload type, so this listener only
        // works on dropdown selection topics.
        DropDownSelectionChangedEvent changedEvent = (DropDownSelectionChangedEvent)data;

        // Ids are compared exactly, and an id that matches none of the four changes nothing. The
        // selection index is passed on unchanged.
        if (changedEvent.getDropDown().getId().equals("dropDownStaticColor")) {
            HelixController.getInstance().setStaticColor(changedEvent.getSelectionItemIndex());
        }
        if (changedEvent.getDropDown().getId().equals("dropDownDynamicColor")) {
            HelixController.getInstance().setDynamicColor(changedEvent.getSelectionItemIndex());
        }
        if (changedEvent.getDropDown().getId().equals("dropDownStaticKind")) {
            HelixController.getInstance().setStaticKind(changedEvent.getSelectionItemIndex());
        }
        if (changedEvent.getDropDown().getId().equals("dropDownDynamicKind")) {
            HelixController.getInstance().setDynamicKind(changedEvent.getSelectionItemIndex());
        }
    }
}
