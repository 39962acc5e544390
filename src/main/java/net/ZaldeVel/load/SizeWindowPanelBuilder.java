/*
 * Builds the body of the size popup window as five stacked rows, in order: the labels, the
 * drop-downs, a gap, the buttons, and a bottom gap.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SizeWindowPanelBuilder extends PanelBuilder
{
  final SizeWindowBuilder window;

  // content of window: vertical layout of rows: row, row, row...
  SizeWindowPanelBuilder(SizeWindowBuilder window)
  {
    this.window = window;
    childLayoutVertical();
    panel(new SizeLabelRowPanelBuilder(this));
    panel(new SizeDropDownRowPanelBuilder(this));
    panel(new SizeButtonGapPanelBuilder(this));
    panel(new SizeButtonRowPanelBuilder(this));
    panel(new SizeBottomGapPanelBuilder(this));
  }
}
