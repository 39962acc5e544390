/*
 * Rudder row of the who-controls column, laid out like the pitch row: a label cell, then the Helix
 * and Me boxes.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RudderRowBuilder extends PanelBuilder {
   WhoControlsColumnBuilder parent;

   RudderRowBuilder(WhoControlsColumnBuilder parent) {
      this.parent = parent;
      // Label, then the Helix and the Me box of this axis.
      this.childLayoutHorizontal();
      this.height(22 * UiScale.scale + "px");
      this.panel(new RudderLabelPanelBuilder(this));
      // The listener finds the partner by swapping the suffix, so these two ids must keep the same
      // prefix.
      this.panel(new CheckBoxCell(this, "checkBoxRudderHelix"));
      this.panel(new CheckBoxCell(this, "checkBoxRudderMe"));
   }
}
