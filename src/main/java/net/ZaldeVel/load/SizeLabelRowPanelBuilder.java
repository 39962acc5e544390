/*
 * Builds the size popup's top row, 22 px times the scale tall, which holds the width cell followed
 * by the height cell side by side.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class SizeLabelRowPanelBuilder extends PanelBuilder
{
  SizeWindowPanelBuilder parentPanel;

  // content of row: horizontal layout of columns: column, column...
  SizeLabelRowPanelBuilder(SizeWindowPanelBuilder parentPanel)
  {
    this.parentPanel = parentPanel;
    childLayoutHorizontal();
    height(UiScale.scale * 22 + "px");
    panel(new SizeWidthCellPanelBuilder(this));
    panel(new SizeHeightCellPanelBuilder(this));
  }
}
