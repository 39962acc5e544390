/*
 * Calls the file selection controller's cancel on every event it receives, ignoring both topic and
 * data.
 */
package net.ZaldeVel.nifty;

import org.bushe.swing.event.EventTopicSubscriber;

final class FileDialogCancelListener implements EventTopicSubscriber
{
	// additional information
	private FileSelectionController controller;
	
	// constructor
	FileDialogCancelListener(FileSelectionController controller)
    {
    	this.controller = controller;
    }

	// callback
	@SuppressWarnings("unchecked")
	public final void onEvent(String topic, Object data)
	{
		controller.cancel();
	}
}  // end of class
