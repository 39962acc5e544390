/*
 * Handles the OK and Cancel clicks of SizePopup. Cancel closes the popup. OK reads the selected
 * indices of the width and height drop-downs, maps them through the popup's option arrays, passes
 * the sizes to the size callback, and closes.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class SizeButtonListener implements EventTopicSubscriber
{
  private SizePopup popup;

  SizeButtonListener(SizePopup popup)
  {
    this.popup = popup;
  }

  @Override
  public final void onEvent(final String topic, final Object data)
  {
    final ButtonClickedEvent buttonEvent = (ButtonClickedEvent)data;

    if (NiftyManager.getInstance().isActive(popup.getPopupId()))
    {
      if (buttonEvent.getButton().getId().equals("sizeButtonCancel"))
      {
        popup.close();
      }

      if (buttonEvent.getButton().getId().equals("sizeButtonOk"))
      {
        // selectionApplied stays true for the life of the popup instance, so repeated OK clicks
        // apply the size at most once.
        if (!popup.selectionApplied)
        {
          // apply the selection only once
          popup.selectionApplied = true;

          final DropDown<String> dropDownWidth = popup.popupElement.findNiftyControl("dropDownWidth", DropDown.class);
          final int width = dropDownWidth.getSelectedIndex();

          final DropDown<String> dropDownHeight = popup.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
          final int height = dropDownHeight.getSelectedIndex();

          // The drop-down indices are valid for widthOptions and heightOptions because those
          // arrays and the drop-down items are both read from DisplayModes in the same order.
          popup.sizeCallback.applySize(true, popup.widthOptions[width], popup.heightOptions[height]);
          popup.close();
        }
      }
    }
  }
}
