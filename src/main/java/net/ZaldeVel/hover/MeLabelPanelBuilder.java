package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MeLabelPanelBuilder extends PanelBuilder {
   HoverHeadingRowBuilder parent;

   MeLabelPanelBuilder(HoverHeadingRowBuilder parent) {
      // The row is kept so the label can walk up to the popup's localizer.
      this.parent = parent;
      // A quarter of the heading row; the blank cell before it takes half.
      this.width("25%");
      // The heading is centred over its column of boxes.
      this.childLayoutCenter();
      this.text(new MeLabelBuilder(this));
   }
}
