/*
 * Handles the OK and Cancel clicks of KeyboardBindingPopup. Cancel only closes the popup. OK
 * rebuilds popup.keyBindings from the function rows as key code to binding id, writes the four
 * zoom rows into UiScale, stores the settings, and then closes.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.functions.FunctionTable;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class KeyboardButtonListener implements EventTopicSubscriber
{
  private KeyboardBindingPopup popup;

  KeyboardButtonListener(KeyboardBindingPopup popup)
  {
    this.popup = popup;
  }

  @Override
  public final void onEvent(String topic, Object data)
  {
    ButtonClickedEvent buttonEvent = (ButtonClickedEvent)data;

    // Clicks are ignored unless NiftyManager reports the popup id as active.
    if (NiftyManager.getInstance().isActive(popup.getPopupId()))
    {
      if (buttonEvent.getButton().getId().equals("keyButtonCancel"))
      {
        popup.close();
      }

      if (buttonEvent.getButton().getId().equals("keyButtonOk"))
      {
        // The map is cleared first so that functions whose row is now unassigned lose their old
        // key. Rows at -1 get no entry.
        popup.keyBindings.clear();
        for (int i = 0; i < popup.actionCount; i++)
        {
          // only set key binding if assigned
          if (popup.keyControls[i].getKey() >= 0)
          {
            popup.keyBindings.put(popup.keyControls[i].getKey(), FunctionTable.getInstance().getBindingId(i));
          }
        }

        // handle custom key binding
        UiScale.zoomInKey = popup.keyControls[popup.actionCount].getKey();
        UiScale.zoomOutKey = popup.keyControls[popup.actionCount + 1].getKey();
        UiScale.zoomInCam2Key = popup.keyControls[popup.actionCount + 2].getKey();
        UiScale.zoomOutCam2Key = popup.keyControls[popup.actionCount + 3].getKey();
        UiScale.storeSettings();

        popup.close();
      }
    }
  }
}
