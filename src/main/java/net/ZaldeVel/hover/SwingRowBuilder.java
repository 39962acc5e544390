package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class SwingRowBuilder extends PanelBuilder {
   HoverDetailsListBuilder parent;

   SwingRowBuilder(HoverDetailsListBuilder parent) {
      this.parent = parent;
      // Label and control halves share a row 22 px times UiScale.scale high.
      this.childLayoutHorizontal();
      this.height(22 * UiScale.scale + "px");
      this.panel(new SwingLabelPanelBuilder(this));
      // Only the hover training uses swing; the torque training ignores this setting.
      this.panel(new OptionCheckBoxPanel(this, "checkBoxSwing"));
   }
}
