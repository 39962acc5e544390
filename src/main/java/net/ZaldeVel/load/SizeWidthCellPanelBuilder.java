/*
 * Builds the left cell of the size popup's label row, which is half the row wide and holds the
 * canvas width label.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.ColorPalette;

final class SizeWidthCellPanelBuilder extends PanelBuilder
{
  SizeLabelRowPanelBuilder parentRow;

  SizeWidthCellPanelBuilder(SizeLabelRowPanelBuilder parentRow)
  {
    this.parentRow = parentRow;
    // column width: popupWidth / cells in row
    width("50%");
    childLayoutHorizontal();
    // Each side gets 10 px of padding times the scale, and the background is the palette's
    // background colour.
    backgroundColor(ColorPalette.background);
    paddingLeft(UiScale.scale * 10 + "px");
    paddingRight(UiScale.scale * 10 + "px");
    text(new CanvasWidthLabelBuilder(this));
  }
}
