package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class CollectivePitchLabelPanelBuilder extends PanelBuilder {
   PitchRowBuilder parent;

   CollectivePitchLabelPanelBuilder(PitchRowBuilder parent) {
      // The row is kept so the label can walk up to the popup's localizer.
      this.parent = parent;
      // Half the row for the label, with 10 px padding on each side scaled by UiScale.scale.
      this.width("50%");
      this.childLayoutHorizontal();
      this.paddingLeft(10 * UiScale.scale + "px");
      this.paddingRight(10 * UiScale.scale + "px");
      this.text(new CollectivePitchLabelBuilder(this));
   }
}
