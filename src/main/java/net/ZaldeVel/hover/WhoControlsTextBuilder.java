/*
 * Builds a heading text in the "helixtext" style showing the localized "whoControlsWhat" string,
 * read four parent builders up.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;

final class WhoControlsTextBuilder extends TextBuilder {
   WhoControlsTextBuilder(WhoControlsPanelBuilder panel) {
      this.style("helixtext");
      this.text(panel.parent.parent.parent.parent.hoverPopup.strings.getString("whoControlsWhat"));
   }
}
