/*
 * Builds the right-hand caption of the algorithm slider, showing the localized "fastAlgorithm"
 * string in black.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class FastAlgorithmLabelBuilder extends TextBuilder {
   FastAlgorithmLabelBuilder(AlgorithmSliderPanelBuilder panel) {
      // It takes a fifth of the slider row and sits at the right end with right-aligned text,
      // mirroring the slow caption on the left.
      this.width("20%");
      this.alignRight();
      this.textHAlignRight();
      // Its 20 px base height is scaled by UiScale.scale, slightly less than the 22 px labels.
      this.height(20 * UiScale.scale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.paddingLeft(4 * UiScale.scale + "px");
      this.color(Color.BLACK);
      this.text(panel.parent.parent.hoverPopup.strings.getString("fastAlgorithm"));
   }
}
