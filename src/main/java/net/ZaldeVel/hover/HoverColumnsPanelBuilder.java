package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HoverColumnsPanelBuilder extends PanelBuilder {
   HoverPanelBuilder parent;

   HoverColumnsPanelBuilder(HoverPanelBuilder parent) {
      this.parent = parent;
      // Who controls what on the left, the details on the right.
      this.childLayoutHorizontal();
      // Each column sets its own width; the details column takes 50%.
      this.panel(new WhoControlsColumnBuilder(this));
      this.panel(new HoverDetailsColumnBuilder(this));
   }
}
