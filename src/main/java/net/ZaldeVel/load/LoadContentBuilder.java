/*
 * Lays out the load window's content as a vertical stack: the type control, then a resolution
 * control for airport windows or a filter control for helicopter windows, then the selection
 * control, the list panel and the button panel.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LoadContentBuilder extends PanelBuilder
{
  final LoadPanelBuilder panelBuilder;

  LoadContentBuilder(LoadPanelBuilder panelBuilder, String isCurve, boolean hasEditButton)
  {
    this.panelBuilder = panelBuilder;

    childLayoutVertical();

    control(new TypeControlBuilder(this, "typeControl", "TypeControl"));

    // The window type is read back through the builder chain from the popup, so LoadPopup must set
    // selectionType before it builds the window.
    if (panelBuilder.windowBuilder.popup.selectionType == WindowType.AIRPORT_SELECTION)
    {
      control(new ResolutionControlBuilder(this, "resolutionControl", "ResolutionControl"));
    }

    if (panelBuilder.windowBuilder.popup.selectionType == WindowType.HELICOPTER_SELECTION)
    {
      control(new FilterControlBuilder(this, "filterControl", "FilterControl"));
    }

    control(new SelectionControlBuilder(this, "newSelectionControl", "NewSelectionControl", isCurve));

    panel(new ListPanelBuilder(this));

    panel(new ButtonPanelBuilder(this, hasEditButton));
  }
}
