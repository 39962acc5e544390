/*
 * Builds a heading text in the "helixtext" style showing the localized "controlAlgorithm" string,
 * read two parent builders up.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;

final class ControlAlgorithmTextBuilder extends TextBuilder {
   ControlAlgorithmTextBuilder(ControlAlgorithmPanelBuilder panel) {
      this.style("helixtext");
      this.text(panel.parent.parent.hoverPopup.strings.getString("controlAlgorithm"));
   }
}
