package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.ColorPalette;
import net.ZaldeVel.nifty.FontManager;

/**
 * The second half-width cell with 10 px padding on each side, times the scale, holding the height
 * label.
 */
final class SizeHeightCellPanelBuilder extends PanelBuilder
{
  SizeHeightCellPanelBuilder(SizeLabelRowPanelBuilder parentRow)
  {
    // column width: popupWidth / cells in row
    width("50%");
    childLayoutHorizontal();
    backgroundColor(ColorPalette.background);
    paddingLeft(UiScale.scale * 10 + "px");
    paddingRight(UiScale.scale * 10 + "px");

    final TextBuilder heightLabel = new TextBuilder();
    heightLabel.height(UiScale.scale * 22 + "px");
    heightLabel.font(FontManager.getInstance().getFontName());
    heightLabel.textHAlignLeft();
    heightLabel.color(Color.BLACK);
    // The localizer is reached through the row's parentPanel, so the row must set it before
    // building this cell.
    heightLabel.text(parentRow.parentPanel.window.popup.localization.getString("canvasHeight"));
    text(heightLabel);
  }
}
