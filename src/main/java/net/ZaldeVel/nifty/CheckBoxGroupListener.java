package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

// listener for checkbox button control
final class CheckBoxGroupListener implements EventTopicSubscriber
{
	// additional information
	private FilterController controller;

	// constructor
	CheckBoxGroupListener(FilterController controller)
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
		// Changes made by this listener itself fire events too; the updating flag stops them from
		// recursing.
		if (controller.updating) return;
        
        // the last two characters of the id are the category and the index within it
        int category = Integer.parseInt(event.getCheckBox().getId().substring(event.getCheckBox().getId().length()-2, event.getCheckBox().getId().length()-1));
        int index = Integer.parseInt(event.getCheckBox().getId().substring(event.getCheckBox().getId().length()-1, event.getCheckBox().getId().length()));
        
		// Unchecking the selected box is undone by checking it again, so a category never ends
		// with no selection.
		if (!event.isChecked()) // check original state, user cannot uncheck an item!
		{
			controller.updating = true;
			CheckBox checkbox = controller.nifty.findPopupByName("popupLoad").findNiftyControl(controller.controlId+"#check"+category+index, CheckBox.class);
			checkbox.setChecked(true);
			controller.updating = false; 
			return;
		}
		
		controller.updating = true;
		// All other boxes of the category are cleared before the new index is stored and the
		// callback fires.
		for(int checkboxIdx=0; checkboxIdx < controller.checkBoxCounts[category]; checkboxIdx++)
		{
           if(checkboxIdx!=index)
           {
        	   CheckBox checkbox = controller.nifty.findPopupByName("popupLoad").findNiftyControl(controller.controlId+"#check"+category+checkboxIdx, CheckBox.class);
        	   checkbox.setChecked(false);
           } // end of if
		} // end of for
		
        controller.updating = false;
        controller.selectedIndices[category]=index;
        
        if(controller.callback!=null) controller.callback.onIndicesChanged(controller.selectedIndices);
	} // end of onEvent()
}  // end of class
