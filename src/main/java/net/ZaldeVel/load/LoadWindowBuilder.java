/*
 * Configures the load popup's window so it cannot be moved or dropped and is hidden rather than
 * removed on close, sizes it from the popup's dimensions, centers it on the display and fills it
 * with the panel chain.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class LoadWindowBuilder extends WindowBuilder
{
  LoadPopup popup;

  LoadWindowBuilder(LoadPopup popup, String id, String title, String isCurve, boolean hasEditButton)
  {
    super(id, title);
    this.popup = popup;

    set("revert", "false");
    set("drop", "false");
    set("hideOnClose", "true");
    focusable(false);
    // Centered from half sizes; for example, a 1280-wide display and a 950-wide popup give x = 640
    // − 475 = 165.
    x(popup.context.getDisplay().getWidth() / 2 - popup.popupWidth / 2 + "px");

    y(popup.context.getDisplay().getHeight() / 2 - popup.popupHeight / 2 + "px");
    width(popup.popupWidth + "px");
    height(popup.popupHeight + "px");
    panel(new LoadPanelBuilder(this, isCurve, hasEditButton));
  }
}
