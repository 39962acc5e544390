/*
 * Collective pitch row of the who-controls column: a label cell, then this axis's Helix and Me
 * boxes, which HoverCheckBoxListener keeps opposite.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class PitchRowBuilder extends PanelBuilder {
   WhoControlsColumnBuilder parent;

   PitchRowBuilder(WhoControlsColumnBuilder parent) {
      this.parent = parent;
      // Label, then the Helix and the Me box of this axis.
      this.childLayoutHorizontal();
      this.height(22 * UiScale.scale + "px");
      this.panel(new CollectivePitchLabelPanelBuilder(this));
      // Both ids must share a prefix and end in Helix and Me, because the listener finds each
      // partner by swapping that suffix.
      this.panel(new CheckBoxCell(this, "checkBoxPitchHelix"));
      this.panel(new CheckBoxCell(this, "checkBoxPitchMe"));
   }
}
