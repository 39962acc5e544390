/*
 * Builds the size popup's window, centred on the display and sized from the popup's width and
 * height, and fills it with SizeWindowPanelBuilder.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class SizeWindowBuilder extends WindowBuilder
{
  SizePopup popup;

  SizeWindowBuilder(SizePopup popup, String id, String titleText)
  {
    super(id, titleText);
    this.popup = popup;
    set("revert", "false");
    set("drop", "false");
    set("hideOnClose", "true");
    focusable(false);
    // Centring subtracts half the popup size from the display's midpoint on each axis.
    x(popup.gameContext.getDisplay().getWidth() / 2 - popup.popupWidth / 2 + "px");
    y(popup.gameContext.getDisplay().getHeight() / 2 - popup.popupHeight / 2 + "px");
    width(popup.popupWidth + "px");
    height(popup.popupHeight + "px");
    panel(new SizeWindowPanelBuilder(this));
  }
}
