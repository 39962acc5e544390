package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 * Type selector control. It gets localized labels, the favorites flag and the visible item count
 * from the popup.
 */
final class TypeControlBuilder extends ControlBuilder
{
  TypeControlBuilder(LoadContentBuilder paramLoadContentBuilder, String paramString1, String paramString2)
  {
    super(paramString1, paramString2);
    set("hasFavorites", "" + paramLoadContentBuilder.panelBuilder.windowBuilder.popup.hasFavorites);

    set("reload", paramLoadContentBuilder.panelBuilder.windowBuilder.popup.localizer.getString("filterReload"));

    set("favorites", paramLoadContentBuilder.panelBuilder.windowBuilder.popup.localizer.getString("favorites"));

    set("favorite", paramLoadContentBuilder.panelBuilder.windowBuilder.popup.localizer.getString("favorite"));

    set("numberDisplayItems", "" + paramLoadContentBuilder.panelBuilder.windowBuilder.popup.maxDisplayItems);
  }
}
