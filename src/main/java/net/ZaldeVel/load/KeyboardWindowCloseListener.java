/*
 * Closes KeyboardBindingPopup when its window is closed, which routes through close and the
 * popup's callback.
 */
package net.ZaldeVel.load;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class KeyboardWindowCloseListener implements EventTopicSubscriber
{
  private KeyboardBindingPopup popup;

  KeyboardWindowCloseListener(KeyboardBindingPopup popup)
  {
    this.popup = popup;
  }

  @Override
  public final void onEvent(final String topic, final Object data)
  {
    // The event is ignored when the popup id is no longer active, for example after OK or Cancel
    // has already closed it.
    if (NiftyManager.getInstance().isActive(popup.getPopupId()))
    {
      popup.close();
    }
  }
}
