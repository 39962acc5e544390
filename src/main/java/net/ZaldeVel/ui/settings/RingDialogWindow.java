/*
 * Builds the popup's window, sized from the popup's width and height and centered on the host
 * display. The popup is stored so that child builders can reach its localizer.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class RingDialogWindow extends WindowBuilder {
    RingPopup popup;

    RingDialogWindow (
            final RingPopup popup,
            final String id,
            final String title
        ) {
        super(id, title);
        this.popup = popup;

        set("revert","false");
        set("drop","false");
        set("hideOnClose","true");
        this.focusable(false);

        // centered on the display
        x(popup.host.getDisplay().getWidth() / 2 - popup.popupWidth / 2 + "px");
        // For example, a 1920-wide display and popupWidth 400 give x = 1920/2 − 400/2 = 760. The y
        // position is worked out the same way from the heights.
        y(popup.host.getDisplay().getHeight() / 2 - popup.popupHeight / 2 + "px");
        width(popup.popupWidth + "px");
        height(popup.popupHeight + "px");

        this.panel(new RingDialogPanel(this));
    }
}
