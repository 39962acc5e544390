/*
 * Creates the resolution control, passing its localized label and the three resolution option
 * names as control parameters.
 */
package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.ControlBuilder;

final class ResolutionControlBuilder extends ControlBuilder
{
  ResolutionControlBuilder(LoadContentBuilder content, String id, String controlName)
  {
    super(id, controlName);
    set("preferredResolution", content.panelBuilder.windowBuilder.popup.localizer.getString("preferredResolution"));

    set("low", "low");
    set("medium", "normal");
    set("high", "high");
  }
}
