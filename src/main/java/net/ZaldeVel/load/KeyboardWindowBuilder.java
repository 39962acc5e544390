/*
 * Builds the keyboard popup's window with a vertical layout, centred on the display and sized from
 * the popup's width and height.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class KeyboardWindowBuilder extends WindowBuilder
{
  KeyboardWindowBuilder(KeyboardBindingPopup popup, String id, String title)
  {
    super(id, title);
    set("revert", "false");
    set("drop", "false");
    set("hideOnClose", "true");
    focusable(false);
    childLayoutVertical();
    // For example, a display 1920 wide and a popup 498 wide give x = 960 − 249 = 711.
    x(popup.gameContext.getDisplay().getWidth() / 2 - popup.popupWidth / 2 + "px");
    y(popup.gameContext.getDisplay().getHeight() / 2 - popup.popupHeight / 2 + "px");
    width(popup.popupWidth + "px");
    height(popup.popupHeight + "px");
  }
}
