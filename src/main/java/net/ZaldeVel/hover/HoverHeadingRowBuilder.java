/*
 * Heading row of the who-controls column: an empty cell over the axis labels, then a heading over
 * each of the two checkbox columns.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class HoverHeadingRowBuilder extends PanelBuilder {
   WhoControlsColumnBuilder parent;

   HoverHeadingRowBuilder(WhoControlsColumnBuilder parent) {
      this.parent = parent;
      // Column headings above the Helix and Me boxes.
      this.childLayoutHorizontal();
      // This row uses the same scaled 22 px height as the axis rows, so the headings line up with
      // them.
      this.height(22 * UiScale.scale + "px");
      // Cells sit left to right in the order they are added, matching the label and box cells
      // below.
      this.panel(new EmptyLabelPanelBuilder(this));
      this.panel(new ProgNameLabelPanelBuilder(this));
      this.panel(new MeLabelPanelBuilder(this));
   }
}
