package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * The fifth row is an empty gap, 6 px high times the scale, below the buttons.
 */
final class SizeBottomGapPanelBuilder extends PanelBuilder
{
  SizeBottomGapPanelBuilder(SizeWindowPanelBuilder parentPanel)
  {
    width("100%");
    // At scale 2 this gap is 12 px high.
    height(UiScale.scale * 6 + "px");
  }
}
