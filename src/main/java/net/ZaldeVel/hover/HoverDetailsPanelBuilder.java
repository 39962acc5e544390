/*
 * Header strip at the top of the hover details list, holding the heading text.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HoverDetailsPanelBuilder extends PanelBuilder {
   HoverDetailsListBuilder parent;

   HoverDetailsPanelBuilder(HoverDetailsListBuilder parent) {
      this.parent = parent;
      // Header strip in the "helixbar" style.
      this.style("helixbar");
      // This panel is passed to the text builder as its parent.
      this.text(new HoverDetailsTextBuilder(this));
   }
}
