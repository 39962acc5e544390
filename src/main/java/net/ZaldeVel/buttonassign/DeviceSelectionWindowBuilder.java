/*
 * Builds the device popup's window with the revert and drop parameters off and hideOnClose on,
 * sized to the popup and centered on the display, and fills it with the body panel.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class DeviceSelectionWindowBuilder extends WindowBuilder
{
    DeviceSelectionPopup owner;

    DeviceSelectionWindowBuilder(final DeviceSelectionPopup owner,
                                 final String windowId,
                                 final String windowTitle) {
        super(windowId,
                windowTitle);
        this.owner = owner;
        set("revert", "false");
        set("drop", "false");
        set("hideOnClose", "true");
        focusable(false);
        // Centers by subtracting half the popup width from half the display width: a 1920-pixel
        // display and a popupWidth of 320 give x = 960 - 160 = 800px; y is computed the same way
        // from the heights.
        x(String.valueOf(owner.runtime.getDisplay().getWidth() / 2 - owner.popupWidth / 2) + "px");
        y(String.valueOf(owner.runtime.getDisplay().getHeight() / 2 - owner.popupHeight / 2) + "px");
        width(String.valueOf(owner.popupWidth) + "px");
        height(String.valueOf(owner.popupHeight) + "px");

        panel(new DeviceWindowBodyBuilder(this));
    }
}
