package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

import utils.BrowserLaunch;

/**
 * Cancel closes the picker, OK hands on the selected entry, Web opens the entry's web site (the
 * button's text).
 */
final class ButtonEventSubscriber implements EventTopicSubscriber<ButtonClickedEvent>
{
  private final LoadPopup popup;

  ButtonEventSubscriber(LoadPopup popup)
  {
    this.popup = popup;
  }

  @Override
  public void onEvent(String topic, ButtonClickedEvent event)
  {
    // Clicks are ignored unless this popup is the one NiftyManager reports as active.
    if (!NiftyManager.getInstance().isActive(this.popup.getPopupId()))
      return;
    // These ids must match the ones given in ButtonPanelBuilder.
    String id = event.getButton().getId();
    if (id.equals("loadButtonCancel"))
      this.popup.close(true);
    // The flag is set before confirm() runs.
    if (id.equals("loadButtonOk")) {
      this.popup.okPressed = true;
      this.popup.confirm();
    }
    // The button's text is taken as the address. The button is built with empty text.
    if (id.equals("loadButtonWeb"))
      BrowserLaunch.openURL(event.getButton().getText());
  }
}
