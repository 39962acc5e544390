package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * HoverPanelBuilder places two: after the columns and before the buttons.
 */
final class HoverSpacerBuilder extends PanelBuilder {
   HoverSpacerBuilder(HoverPanelBuilder panel) {
      // The spacers share the height the parts leave, so the buttons sit at the bottom.
      this.height("*");
   }
}
