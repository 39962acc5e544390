/*
 * Wraps the content builder in a vertical panel and holds the window builder so child builders can
 * reach the popup.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LoadPanelBuilder extends PanelBuilder
{
  final LoadWindowBuilder windowBuilder;

  LoadPanelBuilder(LoadWindowBuilder windowBuilder, String isCurve, boolean hasEditButton)
  {
    this.windowBuilder = windowBuilder;

    childLayoutVertical();
    panel(new LoadContentBuilder(this, isCurve, hasEditButton));
  }
}
