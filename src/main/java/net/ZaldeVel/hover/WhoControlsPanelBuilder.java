/*
 * Builds the header strip at the top of the hover window's left column, in the same style as the
 * torque window's header strips.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WhoControlsPanelBuilder extends PanelBuilder {
   WhoControlsColumnBuilder parent;

   WhoControlsPanelBuilder(WhoControlsColumnBuilder parent) {
      this.parent = parent;
      // Header strip in the "helixbar" style.
      this.style("helixbar");
      this.text(new WhoControlsTextBuilder(this));
   }
}
