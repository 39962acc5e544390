package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.ColorPalette;

/**
 * The second row holds the width and the height drop-down, each in a half-width cell with 10 px
 * padding on each side, 22 px high times the scale.
 */
final class SizeDropDownRowPanelBuilder extends PanelBuilder
{
  // content of row: horizontal layout of columns: column, column...
  SizeDropDownRowPanelBuilder(SizeWindowPanelBuilder parentPanel)
  {
    childLayoutHorizontal();
    height(UiScale.scale * 22 + "px");

    // SizePopup fills both drop-downs by id and SizeButtonListener reads their selected index.
    final PanelBuilder widthCell = new PanelBuilder();
    // Half the row each, the same split as the label row above, so each drop-down sits under its
    // label.
    widthCell.width("50%");
    widthCell.childLayoutVertical();
    widthCell.backgroundColor(ColorPalette.background);
    widthCell.paddingLeft(UiScale.scale * 10 + "px");
    widthCell.paddingRight(UiScale.scale * 10 + "px");
    // The width drop-down must be added before the height one, to stay under the width label.
    final DropDownBuilder dropDownWidth = new DropDownBuilder("dropDownWidth");
    // The same 22 px times the scale as the row, so the drop-down fills the row's height.
    dropDownWidth.height(UiScale.scale * 22 + "px");
    widthCell.control(dropDownWidth);
    panel(widthCell);

    final PanelBuilder heightCell = new PanelBuilder();
    heightCell.width("50%");
    heightCell.childLayoutVertical();
    heightCell.backgroundColor(ColorPalette.background);
    heightCell.paddingLeft(UiScale.scale * 10 + "px");
    heightCell.paddingRight(UiScale.scale * 10 + "px");
    final DropDownBuilder dropDownHeight = new DropDownBuilder("dropDownHeight");
    dropDownHeight.height(UiScale.scale * 22 + "px");
    heightCell.control(dropDownHeight);
    panel(heightCell);
  }
}
