/*
 * Header strip of the hover panel holding the ControlAlgorithmTextBuilder heading, which is built
 * with this panel as its parent.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ControlAlgorithmPanelBuilder extends PanelBuilder {
   HoverPanelBuilder parent;

   ControlAlgorithmPanelBuilder(HoverPanelBuilder parent) {
      this.parent = parent;
      // Header strip in the "helixbar" style.
      this.style("helixbar");
      this.text(new ControlAlgorithmTextBuilder(this));
   }
}
