/*
 * Creates the type control, passing as string parameters read from the popup whether favorites are
 * offered, localized labels for reload and favorites, and how many type entries to show.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.ControlBuilder;

final class TypeControlBuilder extends ControlBuilder
{
  TypeControlBuilder(LoadContentBuilder content, String id, String controlName)
  {
    super(id, controlName);
    set("hasFavorites", "" + content.panelBuilder.windowBuilder.popup.hasFavorites);

    set("reload", content.panelBuilder.windowBuilder.popup.localizer.getString("filterReload"));

    set("favorites", content.panelBuilder.windowBuilder.popup.localizer.getString("favorites"));

    set("favorite", content.panelBuilder.windowBuilder.popup.localizer.getString("favorite"));

    set("numberDisplayItems", "" + content.panelBuilder.windowBuilder.popup.maxDisplayItems);
  }
}
