package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Holds the scrollable entry list, which the popup builds into it by the id "listPanel". It sits
 * in the free left part of the preview row above it.
 */
final class ListPanelBuilder extends PanelBuilder
{
  ListPanelBuilder(LoadContentBuilder content)
  {
    super("listPanel");
    childLayoutVertical();
    width(300 * UiScale.scale + "px");
    height(230 * UiScale.scale + "px");
    marginLeft(5 * UiScale.scale + "px");
    // A negative top margin equal to the height pulls the list up 230px per scale unit, into the
    // preview row.
    marginTop(-230 * UiScale.scale + "px");
  }
}
