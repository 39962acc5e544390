/*
 * Routes button events to the file dialog controller by topic suffix: a topic ending in Open calls
 * open, and one ending in Cancel calls cancel.
 */
package net.ZaldeVel.nifty;

import org.bushe.swing.event.EventTopicSubscriber;

final class FileDialogButtonListener implements EventTopicSubscriber
{
	// additional information
	private FileSelectionController controller;

	// constructor
	FileDialogButtonListener(FileSelectionController controller)
    {
    	this.controller = controller;
    }

	// callback
	@SuppressWarnings("unchecked")
	public final void onEvent(String topic, Object data)
	{
		// A topic ending in neither suffix is ignored.
		if (topic.endsWith("Open")) controller.open();
		if (topic.endsWith("Cancel")) controller.cancel();
	}
}  // end of class
