package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class RollRowBuilder extends PanelBuilder {
   WhoControlsColumnBuilder parent;

   RollRowBuilder(WhoControlsColumnBuilder parent) {
      this.parent = parent;
      // Label, then the Helix and the Me box of this axis.
      this.childLayoutHorizontal();
      this.height(22 * UiScale.scale + "px");
      this.panel(new CyclicRollLabelPanelBuilder(this));
      // Both ids share the Roll stem, which the checkbox listener relies on to pair them as
      // opposites.
      this.panel(new CheckBoxCell(this, "checkBoxRollHelix"));
      this.panel(new CheckBoxCell(this, "checkBoxRollMe"));
   }
}
