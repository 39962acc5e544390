/*
 * Builds the right-aligned 30% part of the threshold row, a vertical column holding the value text
 * with id 'sliderDynamicThresholdValue'.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicThresholdValuePanel extends PanelBuilder {
    DynamicThresholdValuePanel(final DynamicThresholdRowPanel parentBuilder) {
      super();

      width("30%");
      childLayoutVertical();
      alignRight();

      text(new DynamicThresholdValueText(this, "sliderDynamicThresholdValue"));
      }
  };
