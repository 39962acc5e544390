package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class NickRowBuilder extends PanelBuilder {
   WhoControlsColumnBuilder parent;

   NickRowBuilder(WhoControlsColumnBuilder parent) {
      this.parent = parent;
      // Label, then the Helix and the Me box of this axis.
      this.childLayoutHorizontal();
      this.height(22 * UiScale.scale + "px");
      this.panel(new CyclicNickLabelPanelBuilder(this));
      // The Helix box comes first, and the Me box follows; the checkbox listener pairs the two ids
      // by their Helix and Me endings.
      this.panel(new CheckBoxCell(this, "checkBoxNickHelix"));
      this.panel(new CheckBoxCell(this, "checkBoxNickMe"));
   }
}
