package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HoverButtonPanelBuilder extends PanelBuilder {
   /**
    * OK, spacer, then Cancel, left to right.
    */
   HoverButtonPanelBuilder(HoverPanelBuilder panel) {
      this.childLayoutHorizontal();
      // These ids must match those checked in HoverButtonListener, or clicks do nothing.
      this.control(new HoverOkButtonBuilder(this, "hoverButtonOk", panel.parent.hoverPopup.strings.getString("buttonOK")));
      this.panel(new HoverButtonSpacerBuilder(this));
      this.control(new HoverCancelButtonBuilder(this, "hoverButtonCancel", panel.parent.hoverPopup.strings.getString("buttonCancel")));
   }
}
