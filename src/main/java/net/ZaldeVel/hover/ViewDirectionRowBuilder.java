package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * The view-direction row as built inside HoverDetailsListBuilder; ViewDirectionLine builds the
 * same row for TorqueDetailsList.
 */
final class ViewDirectionRowBuilder extends PanelBuilder {
   HoverDetailsListBuilder parent;

   ViewDirectionRowBuilder(HoverDetailsListBuilder parent) {
      this.parent = parent;
      // Label and control halves share a row 22 px times UiScale.scale high.
      this.childLayoutHorizontal();
      this.height(22 * UiScale.scale + "px");
      this.panel(new ViewDirectionLabelPanelBuilder(this));
      // Same id as the drop-down in ViewDirectionLine.
      this.panel(new OptionDropDownPanel(this, "dropDownViewDirection"));
   }
}
