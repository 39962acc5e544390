package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Handles the buttons of the controller configuration screen and its window's close button, while
 * the screen is the popup on top.
 */
final class ControllerButtonListener implements EventTopicSubscriber
{
	private ControllerConfigPopup popup;

	ControllerButtonListener(ControllerConfigPopup popup)
	{
		this.popup = popup;
	}

	/**
	 * Every event that is not a button click counts as Cancel, whatever its topic.
	 */
	@SuppressWarnings("rawtypes")
	public final void onEvent(java.lang.String topic, java.lang.Object data)
	{
		// Events that arrive while this screen is not the popup on top are dropped.
		if (!NiftyManager.getInstance().isActive(this.popup.getPopupId()))
			return;
		// The window's close button sends a WindowClosedEvent: as Cancel
		String id = data instanceof ButtonClickedEvent ? ((ButtonClickedEvent) data).getButton().getId() : "controllerButtonCancel";
		// An id that matches none of these branches does nothing.
		if (id.equals("controllerButtonOk"))
			this.popup.apply();
		else if (id.equals("controllerButtonCancel"))
			this.popup.close();
		else if (id.equals("controllerButtonLoad"))
			this.popup.load();
		else if (id.equals("controllerButtonSave"))
			this.popup.save();
		else if (id.equals("controllerButtonButtons"))
			this.popup.openButtonAssignment();
		else if (id.equals("controllerButtonKeyboard"))
			this.popup.openKeyboardBinding();
		else if (id.equals("controllerButtonSticks"))
			this.popup.calibrate();
	}
}
