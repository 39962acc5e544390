/*
 * Builds a black, left-aligned label in the shared font showing the localized "progName" string.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

final class ProgNameLabelBuilder extends TextBuilder {
   ProgNameLabelBuilder(ProgNameLabelPanelBuilder panel) {
      // The 22 px base height is scaled by UiScale.scale, like the other row labels.
      this.height(22 * UiScale.scale + "px");
      this.font(FontManager.getInstance().getFontName());
      this.textHAlignLeft();
      this.color(Color.BLACK);
      // Reaches the popup's Localizer through five parent builders.
      this.text(panel.parent.parent.parent.parent.parent.hoverPopup.strings.getString("progName"));
   }
}
