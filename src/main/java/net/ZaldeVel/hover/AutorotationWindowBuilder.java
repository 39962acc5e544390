package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * Window of the autorotation dialog, in the middle of the display; only its buttons close it.
 */
final class AutorotationWindowBuilder extends WindowBuilder {
	AutorotationPopup parent;

	AutorotationWindowBuilder(AutorotationPopup parent, String id, String title) {
		super(id, title);
		this.parent = parent;
		set("revert", "false");
		set("drop", "false");
		set("closeable", "false");
		focusable(false);
		// Centred: half the display width less half the popup width, for example 1920 / 2 - 400 /
		// 2 = 760.
		x((parent.host.getDisplay().getWidth() / 2 - parent.popupWidth / 2) + "px");
		y((parent.host.getDisplay().getHeight() / 2 - parent.popupHeight / 2) + "px");
		width(parent.popupWidth + "px");
		height(parent.popupHeight + "px");
		panel(new AutorotationWindowPanelBuilder(this));
	}
}
