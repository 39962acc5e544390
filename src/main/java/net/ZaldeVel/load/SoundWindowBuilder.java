/*
 * Builds the sound window at the center of the host display, sized to the popup, with the full
 * settings layout as its content.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class SoundWindowBuilder extends WindowBuilder
{

	SoundWindowBuilder(SoundOptionsPopup soundPopup_, String windowId, String soundWindowLabel)
	{
		super(windowId, soundWindowLabel);
		// Assigned before the position lines and the content panel, both of which reach the popup
		// through it.
		soundPopup = soundPopup_;
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		x(soundPopup.host.getDisplay().getWidth() / 2 - soundPopup.popupWidth / 2 + "px");
		// The arithmetic finishes before px is appended, because + is evaluated left to right; a
		// display 1080 high with a popupHeight of 460 gives y = 540 - 230 = 310.
		y(soundPopup.host.getDisplay().getHeight() / 2 - soundPopup.popupHeight / 2 + "px");
		width(soundPopup.popupWidth + "px");
		height(soundPopup.popupHeight + "px");
		panel(new SoundWindowPanelBuilder(this));
	}

	SoundOptionsPopup soundPopup;
}
