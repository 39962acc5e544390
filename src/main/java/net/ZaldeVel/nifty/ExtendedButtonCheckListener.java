package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

// listener for checkbox button control
final class ExtendedButtonCheckListener implements EventTopicSubscriber
{
	// additional information
	private ExtendedButtonInputController controller;
	
	// constructor
	ExtendedButtonCheckListener(ExtendedButtonInputController controller)
    {
    	this.controller = controller;
    }

	// callback
	@SuppressWarnings("unchecked")
	public final void onEvent(String topic, Object data)
	{
	    // Fire the state-change event specifying which checkbox is modified,
	    // and the new state of this checkbox
        CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent)data;
        
        // Check id of the checkbox to decide which state is updated
        if(event.getCheckBox().getId().equalsIgnoreCase(controller.controlId+"#check"))
        {
        	// Record its current state
        	controller.inverted = event.isChecked();
        }
        else
        {
        	controller.momentary = event.isChecked();
        }
	}
}  // end of class
