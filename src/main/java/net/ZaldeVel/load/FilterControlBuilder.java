package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 * Helicopter filter control: one-of-N groups on size, drive and rotor head, with localized labels.
 */
final class FilterControlBuilder extends ControlBuilder
{
  FilterControlBuilder(LoadContentBuilder content, String id, String controlName)
  {
    super(id, controlName);
    // Each name is both the control parameter and the localizer key, so the two must be spelled
    // the same.
    String[] labels = { "filterSize", "filterDrive", "filterRotorHead", "filterAll", "filterSmall", "filterMedium", "filterLarge",
        "filterElectric", "filterFuel", "filterTurbine", "filterFlybar", "filterFlybarless" };
    for (String label : labels)
      set(label, content.panelBuilder.windowBuilder.popup.localizer.getString(label));
  }
}
