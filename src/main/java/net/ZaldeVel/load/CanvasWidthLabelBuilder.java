/*
 * Builds the text label reading the localized "canvasWidth" string, placed in the width cell of
 * the size popup's label row.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class CanvasWidthLabelBuilder extends TextBuilder
{
  CanvasWidthLabelBuilder(SizeWidthCellPanelBuilder cell)
  {
    height(UiScale.scale * 22 + "px");
    font(FontManager.getInstance().getFontName());
    textHAlignLeft();
    color(Color.BLACK);
    // The text reaches the popup's localizer by walking from the cell up through the row, the
    // panel and the window.
    text(cell.parentRow.parentPanel.window.popup.localization.getString("canvasWidth"));
  }
}
