/*
 * Builds a heading text in the "helixtext" style showing the localized "hoverDetails" string, read
 * five parent builders up.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;

final class HoverDetailsTextBuilder extends TextBuilder {
   HoverDetailsTextBuilder(HoverDetailsPanelBuilder panel) {
      this.style("helixtext");
      this.text(panel.parent.parent.parent.parent.parent.hoverPopup.strings.getString("hoverDetails"));
   }
}
