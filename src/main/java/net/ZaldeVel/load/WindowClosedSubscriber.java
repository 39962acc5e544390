package net.ZaldeVel.load;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The window's close button closes the picker as Cancel does.
 */
final class WindowClosedSubscriber implements EventTopicSubscriber
{
  private final LoadPopup popup;

  WindowClosedSubscriber(LoadPopup popup)
  {
    this.popup = popup;
  }

  @Override
  public void onEvent(String topic, Object data)
  {
    // Only acts while the picker is the active popup, so a close event reaching it while another
    // popup is on top is ignored.
    if (NiftyManager.getInstance().isActive(this.popup.getPopupId()))
      this.popup.onClose();
  }
}
