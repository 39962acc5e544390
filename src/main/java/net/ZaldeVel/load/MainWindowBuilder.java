/*
 * Builds a fixed, non-focusable window centered on the host display and sized to the popup, with
 * one full-width content panel inside.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class MainWindowBuilder extends WindowBuilder
{

	MainWindowBuilder(SoundOptionsPopup hostWindow_, String id, String label)
	{
		super(id, label);
		owner = hostWindow_;
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		// Centers horizontally; with a display 1920 wide and a popupWidth of 300, x works out to
		// 960 - 150 = 810.
		x("" + (owner.host.getDisplay().getWidth() / 2 - owner.popupWidth / 2) + "px");
		y("" + (owner.host.getDisplay().getHeight() / 2 - owner.popupHeight / 2) + "px");
		width(owner.popupWidth + "px");
		height(owner.popupHeight + "px");
		panel(new WindowContentPanelBuilder(this));
	}

	SoundOptionsPopup owner;
}
