package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 * Preview picture and details of the selected entry; isCurve tells whether curves are shown.
 */
final class SelectionControlBuilder extends ControlBuilder
{
  SelectionControlBuilder(LoadContentBuilder content, String id, String controlName, String isCurve)
  {
    // isCurve is passed on as a string control parameter, not as a boolean.
    super(id, controlName);
    set("isCurve", isCurve);
  }
}
