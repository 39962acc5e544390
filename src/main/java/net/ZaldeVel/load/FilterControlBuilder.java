package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 * Helicopter filter control: one-of-N groups on size, drive and rotor head, with localized labels.
 */
final class FilterControlBuilder extends ControlBuilder
{
  FilterControlBuilder(LoadContentBuilder paramLoadContentBuilder, String paramString1, String paramString2)
  {
    super(paramString1, paramString2);
    String[] labels = { "filterSize", "filterDrive", "filterRotorHead", "filterAll", "filterSmall", "filterMedium", "filterLarge",
        "filterElectric", "filterFuel", "filterTurbine", "filterFlybar", "filterFlybarless" };
    for (String label : labels)
      set(label, paramLoadContentBuilder.panelBuilder.windowBuilder.popup.localizer.getString(label));
  }
}
