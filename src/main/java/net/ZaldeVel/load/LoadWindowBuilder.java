package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * Centred window for the load popup. It hides on close and is neither draggable nor revertible.
 */
final class LoadWindowBuilder extends WindowBuilder
{
  LoadPopup popup;

  LoadWindowBuilder(LoadPopup paramLoadPopup, String paramString1, String paramString2, String paramString3, boolean paramBoolean)
  {
    super(paramString1, paramString2);
    this.popup = paramLoadPopup;

    set("revert", "false");
    set("drop", "false");
    set("hideOnClose", "true");
    focusable(false);
    // Centres the window on the display using the popup's computed size.
    x(paramLoadPopup.context.getDisplay().getWidth() / 2 - paramLoadPopup.popupWidth / 2 + "px");

    y(paramLoadPopup.context.getDisplay().getHeight() / 2 - paramLoadPopup.popupHeight / 2 + "px");
    width(paramLoadPopup.popupWidth + "px");
    height(paramLoadPopup.popupHeight + "px");
    panel(new LoadPanelBuilder(this, paramString3, paramBoolean));
  }
}
