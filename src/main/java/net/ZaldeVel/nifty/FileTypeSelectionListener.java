package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class FileTypeSelectionListener implements EventTopicSubscriber
{
	// additional information
	private FileSelectionController controller;

	// constructor
	FileTypeSelectionListener(FileSelectionController controller)
    {
    	this.controller = controller;
    }

	// callback
	@SuppressWarnings("unchecked")
	public final void onEvent(String topic, Object data)
	{
        // Fire the event specifying which dropBox 
        // is modified and the selected item
		@SuppressWarnings("rawtypes")
		DropDownSelectionChangedEvent event = (DropDownSelectionChangedEvent)data;
        // if the file type DropBox is modified, we need to load files again
        if(topic.equalsIgnoreCase(controller.controlId+"#fileTypeDropBox"))
        {
        	controller.newDirectory(controller.currentDirectory);
        }
		else
		{
			// otherwise switch to the selected root
			controller.newDirectory(controller.roots[event.getSelectionItemIndex()]);
		} // end of if
	}// end of onEvent
}  // end of class
