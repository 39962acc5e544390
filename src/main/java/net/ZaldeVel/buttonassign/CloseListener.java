package net.ZaldeVel.buttonassign;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**callback for a window close event*/
final class CloseListener implements EventTopicSubscriber
{
	/**the dialog to close*/
	private ButtonAssignDialog dialog;
	
	/**stores the dialog*/
	CloseListener(ButtonAssignDialog dialog){this.dialog = dialog;}
	
	/**
	 * closes the dialog
	 */
	@SuppressWarnings("rawtypes")
	public final void onEvent(java.lang.String topic, java.lang.Object data)
	{
		//only do it if visible
		if(NiftyManager.getInstance().isActive(this.dialog.getPopupId()))
			this.dialog.close();
	}
}
