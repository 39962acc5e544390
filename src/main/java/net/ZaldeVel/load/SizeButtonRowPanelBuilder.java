package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * The fourth row holds the OK and Cancel buttons side by side, 22 px high times the scale.
 */
final class SizeButtonRowPanelBuilder extends PanelBuilder
{
  // content of row: horizontal layout of columns: button, button
  SizeButtonRowPanelBuilder(SizeWindowPanelBuilder parentPanel)
  {
    // Children go left to right, so OK sits left of Cancel.
    childLayoutHorizontal();
    height(UiScale.scale * 22 + "px");

    // These ids must match the subscriptions in SizePopup and the id checks in SizeButtonListener.
    final ButtonBuilder okButton = new ButtonBuilder("sizeButtonOk", parentPanel.window.popup.localization.getString("buttonOK"));
    // Two 48% buttons, each with 5 px margins per side times the scale, share the row.
    okButton.width("48%");
    okButton.height(UiScale.scale * 22 + "px");
    okButton.marginLeft(UiScale.scale * 5 + "px");
    okButton.marginRight(UiScale.scale * 5 + "px");
    control(okButton);

    final ButtonBuilder cancelButton = new ButtonBuilder("sizeButtonCancel", parentPanel.window.popup.localization.getString("buttonCancel"));
    cancelButton.width("48%");
    cancelButton.height(UiScale.scale * 22 + "px");
    cancelButton.marginLeft(UiScale.scale * 5 + "px");
    cancelButton.marginRight(UiScale.scale * 5 + "px");
    control(cancelButton);
  }
}
