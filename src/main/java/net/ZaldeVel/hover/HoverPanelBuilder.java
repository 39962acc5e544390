package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Content of the hover window: the two columns, the algorithm slider and the buttons, top to bottom.
 */
final class HoverPanelBuilder extends PanelBuilder {
   HoverWindowBuilder parent;

   HoverPanelBuilder(HoverWindowBuilder parent) {
      // The window builder is kept so every child can walk up to the popup's localizer.
      this.parent = parent;
      this.width("100%");
      this.height("100%");
      this.childLayoutVertical();
      this.panel(new HoverColumnsPanelBuilder(this));
      // The two star-height spacers share the leftover height: with 40 px spare each gets 20 px,
      // keeping the buttons at the bottom.
      this.panel(new HoverSpacerBuilder(this));
      this.panel(new ControlAlgorithmPanelBuilder(this));
      this.panel(new AlgorithmSliderPanelBuilder(this));
      this.panel(new HoverSpacerBuilder(this));
      this.panel(new HoverButtonPanelBuilder(this));
   }
}
