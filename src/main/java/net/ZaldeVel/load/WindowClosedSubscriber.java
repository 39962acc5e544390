package net.ZaldeVel.load;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The window's close button closes the picker as Cancel does.
 */
final class WindowClosedSubscriber implements EventTopicSubscriber
{
  private final LoadPopup popup;

  WindowClosedSubscriber(LoadPopup paramLoadPopup)
  {
    this.popup = paramLoadPopup;
  }

  @Override
  public void onEvent(String paramString, Object paramObject)
  {
    if (NiftyManager.getInstance().isActive(this.popup.getPopupId()))
      this.popup.onClose();
  }
}
