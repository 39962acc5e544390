package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class AlgorithmValueTextBuilder extends TextBuilder {
   AlgorithmValueTextBuilder(AlgorithmSliderPanelBuilder panel, String id) {
      super(id);
      this.height(22 * UiScale.scale + "px");
      // 10% of the row, right-aligned so 0 and 10 end at the same edge.
      this.width("10%");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignRight();
      this.color(Color.BLACK);
      // The text starts as "0", matching the slider's initial value until HoverPopup sets the
      // saved value.
      this.text("0");
   }
}
