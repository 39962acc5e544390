/*
 * Configures the popup's window with fixed Nifty attributes, the popup's size, and a position
 * centered on the host display, then adds TorqueWindowPanel as its content.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class TorqueWindowBuilder extends WindowBuilder {

	TorquePopup popup;

	TorqueWindowBuilder(TorquePopup popup, String id, String title) {
		super(id, title);
		this.popup = popup;
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		// set the position of the window
		x((popup.host.getDisplay().getWidth() / 2 - popup.popupWidth / 2) + "px");
		y((popup.host.getDisplay().getHeight() / 2 - popup.popupHeight / 2) + "px");

		// set the size of the window
		width(popup.popupWidth + "px");
		height(popup.popupHeight + "px");
		panel(new TorqueWindowPanel(this));
	}
}
