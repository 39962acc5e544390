package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.input.NiftyInputEvent;

import java.io.File;

import org.bushe.swing.event.EventTopicSubscriber;

// listener for the directory and filename text fields of the dialog
final class DirectoryInputListener implements EventTopicSubscriber
{
	// additional information
	private FileSelectionController controller;
	
	// constructor
	DirectoryInputListener(FileSelectionController controller)
    {
    	this.controller = controller;
    }

	// callback
	@SuppressWarnings("unchecked")
	public final void onEvent(String topic, Object data)
	{
       // Fire the event specifying which inputBox is modified and the text
	   // Attach an event listener on the text box named directory and filename
       NiftyInputEvent event = (NiftyInputEvent)data;
       // Only the submit action on the directory field navigates; other keys typed there are
       // ignored.
       if(topic.equalsIgnoreCase(controller.controlId+"#directory") &&
          event.toString().equalsIgnoreCase("SubmitText"))
       {
    	   TextField tf  = controller.nifty.findPopupByName("popupFile").findNiftyControl(controller.controlId+"#directory", TextField.class);
    	   File dir = new File(tf.getRealText());
    	   controller.newDirectory(dir);
       }
       // Any event on the filename field enables the Open button, so typing a name allows opening
       // without selecting from the list.
       if(topic.equalsIgnoreCase(controller.controlId+"#filename"))
       {
    	  Button buttonOpen = controller.nifty.findPopupByName("popupFile").findNiftyControl(controller.controlId+"#buttonOpen", Button.class);
    	  buttonOpen.setEnabled(true);
       }
	}
}  // end of class
