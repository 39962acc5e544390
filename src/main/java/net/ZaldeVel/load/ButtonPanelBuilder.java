/*
 * Builds the load picker's button row. It reaches the popup's localizer through the content, panel
 * and window builders, and creates every button with the same helper so that all sizes follow
 * UiScale.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * OK, Cancel and Web (the entry's web site), and Edit when asked for, in one row.
 */
final class ButtonPanelBuilder extends PanelBuilder
{
  ButtonPanelBuilder(LoadContentBuilder content, boolean hasEditButton)
  {
    childLayoutHorizontal();
    height(22 * UiScale.scale + "px");
    marginTop(8 * UiScale.scale + "px");
    LoadPopup popup = content.panelBuilder.windowBuilder.popup;
    control(button("loadButtonOk", popup.localizer.getString("buttonOK"), 150));
    control(button("loadButtonCancel", popup.localizer.getString("buttonCancel"), 150));
    if (hasEditButton)
      control(button("loadButtonEdit", popup.localizer.getString("buttonEdit"), 150));
    // The Web button starts with empty text; ButtonEventSubscriber passes the button's current
    // text to BrowserLaunch.openURL.
    control(button("loadButtonWeb", "", 400));
  }

  /**
   * Width is given in unscaled pixels; for example, width 150 at scale 2 becomes "300px". Height
   * and left margin scale the same way.
   */
  private static ButtonBuilder button(String id, String text, int width)
  {
    ButtonBuilder button = new ButtonBuilder(id, text);
    button.width(width * UiScale.scale + "px");
    button.height(22 * UiScale.scale + "px");
    button.marginLeft(5 * UiScale.scale + "px");
    return button;
  }
}
