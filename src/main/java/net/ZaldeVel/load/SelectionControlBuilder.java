package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 * Preview picture and details of the selected entry; isCurve tells whether curves are shown.
 */
final class SelectionControlBuilder extends ControlBuilder
{
  SelectionControlBuilder(LoadContentBuilder paramLoadContentBuilder, String paramString1, String paramString2, String paramString3)
  {
    super(paramString1, paramString2);
    set("isCurve", paramString3);
  }
}
