/*
 * Configures the hover window with revert and drop turned off, hide on close turned on and focus
 * disabled. The window is sized to the popup's scaled size and centred on the display, with
 * HoverPanelBuilder as its content. It holds the popup reference that the label builders reach
 * through their parent chains.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class HoverWindowBuilder extends WindowBuilder {
   HoverPopup hoverPopup;

   HoverWindowBuilder(HoverPopup popup, String id, String title) {
      super(id, title);
      this.hoverPopup = popup;
      this.set("revert", "false");
      this.set("drop", "false");
      this.set("hideOnClose", "true");
      this.focusable(false);
      // centre the window on the display
      this.x(popup.host.getDisplay().getWidth() / 2 - popup.popupWidth / 2 + "px");
      // At scale 1 on a 1920 px wide display, x works out to 960 - 310 = 650; y is found the same
      // way from the height.
      this.y(popup.host.getDisplay().getHeight() / 2 - popup.popupHeight / 2 + "px");
      this.width(popup.popupWidth + "px");
      this.height(popup.popupHeight + "px");
      // The panel is built after hoverPopup is assigned, because descendant builders read it
      // during construction.
      this.panel(new HoverPanelBuilder(this));
   }
}
