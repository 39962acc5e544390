/*
 * Handles clicks on the dialog's OK and Cancel buttons while its popup is registered as active.
 * Cancel closes without writing anything back. OK copies every entry's invert, momentary and
 * function selection back, then closes.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.controller.AnalogButton;
import net.ZaldeVel.functions.FunctionTable;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class OkCancelListener implements EventTopicSubscriber
{
	private ButtonAssignDialog dialog;
	
	OkCancelListener(ButtonAssignDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@SuppressWarnings("rawtypes")
	public final void onEvent(java.lang.String topic, java.lang.Object data)
	{
		final ButtonClickedEvent event = (ButtonClickedEvent)data;
		
		// close unregisters the popup, so any click arriving after the dialog has closed is
		// ignored here.
		if(NiftyManager.getInstance().isActive(this.dialog.getPopupId()))
		{
			//if cancel
			if(event.getButton().getId().equals("buttonButtonCancel"))
			{
				this.dialog.close();
			}
			//if ok
			if(event.getButton().getId().equals("buttonButtonOk"))
			{
				// Fixed entries write into the caller's arrays at the same index, and dynamic
				// entry i writes into AnalogButton i from controller fixedCount + i. For example,
				// selection 3 becomes getBindingId(2).
				for(int i = 0; i < this.dialog.fixedCount; i++)
				{
					this.dialog.inverted[i] = this.dialog.buttonControllers[i].getIsInverted();
					this.dialog.momentary[i] = this.dialog.buttonControllers[i].getIsMomentary();
					this.dialog.selectedFunctions[i] = FunctionTable.getInstance().getBindingId(this.dialog.buttonControllers[i].getSelectedIndex() - 1);  // selection index is offset by one
				}
				for (int i = 0; i < this.dialog.dynamicCount; i++)
				{
					((AnalogButton)this.dialog.dynamicButtons.get(i)).setInverted(this.dialog.buttonControllers[i + this.dialog.fixedCount].getIsInverted());
					((AnalogButton)this.dialog.dynamicButtons.get(i)).setMomentary(this.dialog.buttonControllers[i + this.dialog.fixedCount].getIsMomentary());
					((AnalogButton)this.dialog.dynamicButtons.get(i)).setKeyIndex(FunctionTable.getInstance().getBindingId(this.dialog.buttonControllers[i + this.dialog.fixedCount].getSelectedIndex() - 1));  // selection index is offset by one
				}
				this.dialog.close();
			}
		}
	}
}
