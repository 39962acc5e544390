package net.ZaldeVel.load;

/**
 * Focuses the selected row of a rebuilt list, so that it is highlighted and its details shown.
 */
final class ListFocusUpdater
{
  ListFocusUpdater(LoadPopup paramLoadPopup)
  {
    if (paramLoadPopup.selectedIndex < paramLoadPopup.itemControls.length)
      paramLoadPopup.itemControls[paramLoadPopup.selectedIndex].setFocusFromExtern();
  }
}
