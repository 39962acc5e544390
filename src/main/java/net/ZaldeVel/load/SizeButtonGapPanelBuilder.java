package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * The third row is an empty gap, 16 px high times the scale, above the buttons.
 */
final class SizeButtonGapPanelBuilder extends PanelBuilder
{
  SizeButtonGapPanelBuilder(SizeWindowPanelBuilder parentPanel)
  {
    width("100%");
    // At scale 2 the gap is 32 px high.
    height(UiScale.scale * 16 + "px");
  }
}
