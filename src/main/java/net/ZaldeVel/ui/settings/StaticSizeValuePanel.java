/*
 * Builds the right-aligned 30% part of the static size row, holding the value text with id
 * 'sliderStaticSizeValue'.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StaticSizeValuePanel extends PanelBuilder {
    StaticSizeValuePanel(final StaticSizeRowPanel parentBuilder) {
      super();

      width("30%");
      childLayoutVertical();
      alignRight();

      text(new StaticSizeValueText(this, "sliderStaticSizeValue"));
      }
  };
