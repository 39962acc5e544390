package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class RingDialogWindow extends WindowBuilder {
    RingPopup screen;

    RingDialogWindow (
            final RingPopup screen,
            final String id,
            final String title
        ) {
        super(id, title);
        this.screen = screen;

        set("revert","false");
        set("drop","false");
        set("hideOnClose","true");
        // The window itself does not take keyboard focus.
        this.focusable(false);

        // centered on the display
        x(screen.host.getDisplay().getWidth() / 2 - screen.popupWidth / 2 + "px");
        // Integer division centers the dialog. For example, a 1920x1080 display with a 400x300
        // dialog gives x = 960 - 200 = 760 and y = 540 - 150 = 390.
        y(screen.host.getDisplay().getHeight() / 2 - screen.popupHeight / 2 + "px");
        width(screen.popupWidth + "px");
        height(screen.popupHeight + "px");

        this.panel(new RingDialogPanel(this));
    }
}
