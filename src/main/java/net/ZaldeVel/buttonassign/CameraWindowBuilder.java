/*
 * Declares the camera window with a fixed size, centered on the display. It does not revert, drop
 * or take focus, and hides when it is closed. Its body is a CameraPanelBuilder.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class CameraWindowBuilder extends WindowBuilder {

	CameraPopup popup;
	
	CameraWindowBuilder(final CameraPopup popup, final String id, final String text) {
		super (id, text);
		this.popup = popup;
		set("revert",  "false");
		set("drop", "false");
		set("hideOnClose", "true");
		this.focusable(false);
		// Centers the window: a display 1280 wide and a popup 620 wide give x = 640 - 310 = 330px.
		x((popup.host.getDisplay().getWidth()/2 - popup.popupWidth/2) + "px");
	    y((popup.host.getDisplay().getHeight()/2 - popup.popupHeight/2) + "px");
	    width(popup.popupWidth + "px");
	    height(popup.popupHeight + "px");
	    panel(new CameraPanelBuilder(this));
	}
}
