package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.ListBoxSelectionChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

// listener for the selection for the file list
final class FileListSelectionListener implements EventTopicSubscriber
{
	// additional information
	private FileSelectionController controller;
	
	// constructor
	FileListSelectionListener(FileSelectionController controller)
    {
    	this.controller = controller;
    }

	// callback
	@SuppressWarnings("unchecked")
	public final void onEvent(String topic, Object data)
	{
		ListBoxSelectionChangedEvent event = (ListBoxSelectionChangedEvent)data;
		// Empty selections and a repeat of the previous event are ignored, so one click does not
		// navigate twice.
		if (event.getSelectionIndices().size()>0 && !event.equals(controller.lastSelectionEvent))
		{
			controller.lastSelectionEvent = event; // just to avoid multiple calls
			// get the selection in the list
			int selectionIndex = (Integer)event.getSelectionIndices().get(0);
			// And obtain the file the user has selected
			if(controller.currentDirectory.getAbsoluteFile().getParentFile() != null)
			{
				if (selectionIndex == 0)
				{
					// The list element change indicates
					// that the user has selected the parent directory
					controller.newDirectory(controller.currentDirectory.getAbsoluteFile().getParentFile());
				}
				else
				{
					// The user selects a file in the current directory
					// selectionIndex refer to the element in the list box starting from 1
					// files start from 0 and is aligned with the listbox from index 1
					// so we call newDirectory() or newFile() with files[selectionIndex-1]
					if (controller.files[selectionIndex-1].isDirectory())
					{
						controller.newDirectory(controller.files[selectionIndex-1]);
					}
					else
					{
						controller.newFile(controller.files[selectionIndex-1]);
					}
				}
			}
			else
			{
				// There is no parentFile, we are in the root.
				if (controller.files[selectionIndex].isDirectory())
				{
					controller.newDirectory(controller.files[selectionIndex]);
				}
				else
				{
					controller.newFile(controller.files[selectionIndex]);
				}
			}
		}
	} // end of onEvent
}  // end of class
