package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 * Resolution control for airport windows. The "medium" slot is labelled "normal", matching the
 * resolution text shown in details.
 */
final class ResolutionControlBuilder extends ControlBuilder
{
  ResolutionControlBuilder(LoadContentBuilder paramLoadContentBuilder, String paramString1, String paramString2)
  {
    super(paramString1, paramString2);
    set("preferredResolution", paramLoadContentBuilder.panelBuilder.windowBuilder.popup.localizer.getString("preferredResolution"));

    set("low", "low");
    set("medium", "normal");
    set("high", "high");
  }
}
