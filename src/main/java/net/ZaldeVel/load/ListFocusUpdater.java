package net.ZaldeVel.load;

/**
 * Focuses the selected row of a rebuilt list, so that it is highlighted and its details shown.
 */
final class ListFocusUpdater
{
  ListFocusUpdater(LoadPopup popup)
  {
    // Skips focusing when the selected index lies beyond the rebuilt list's rows.
    if (popup.selectedIndex < popup.itemControls.length)
      popup.itemControls[popup.selectedIndex].setFocusFromExtern();
  }
}
