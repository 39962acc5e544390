package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Vertical panel wrapping the load popup content.
 */
final class LoadPanelBuilder extends PanelBuilder
{
  final LoadWindowBuilder windowBuilder;

  LoadPanelBuilder(LoadWindowBuilder paramLoadWindowBuilder, String paramString, boolean paramBoolean)
  {
    this.windowBuilder = paramLoadWindowBuilder;

    childLayoutVertical();
    panel(new LoadContentBuilder(this, paramString, paramBoolean));
  }
}
