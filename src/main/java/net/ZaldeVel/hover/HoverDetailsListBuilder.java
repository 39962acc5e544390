/*
 * Stacks the hover details vertically: a header strip, then rows for height, view direction,
 * rotation speed, area size, inverted, reverse and swing.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HoverDetailsListBuilder extends PanelBuilder {
   HoverDetailsColumnBuilder parent;

   HoverDetailsListBuilder(HoverDetailsColumnBuilder parent) {
      this.parent = parent;
      // The list takes the full width of its column; the column's left padding already supplies
      // the gap.
      this.width("100%");
      // Header, then one row per detail.
      this.childLayoutVertical();
      // Vertical layout places children in the order they are added, so the header must come
      // first.
      this.panel(new HoverDetailsPanelBuilder(this));
      this.panel(new HeightRowBuilder(this));
      this.panel(new ViewDirectionRowBuilder(this));
      this.panel(new RotationSpeedRowBuilder(this));
      this.panel(new AreaSizeRowBuilder(this));
      this.panel(new InvertedRowBuilder(this));
      this.panel(new ReverseRowBuilder(this));
      this.panel(new SwingRowBuilder(this));
   }
}
