/*
 * Closes SizePopup when its window is closed, as long as the popup id is still active in
 * NiftyManager.
 */
package net.ZaldeVel.load;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class SizeWindowCloseListener implements EventTopicSubscriber
{
  private SizePopup popup;

  SizeWindowCloseListener(SizePopup popup)
  {
    this.popup = popup;
  }

  @Override
  public final void onEvent(final String topic, final Object data)
  {
    if (NiftyManager.getInstance().isActive(popup.getPopupId()))
    {
      popup.close();
    }
  }
}
