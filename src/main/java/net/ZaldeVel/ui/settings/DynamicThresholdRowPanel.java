/*
 * Builds the threshold row, 22 scaled pixels tall: the slider panel at 70% width on the left and
 * the value panel at 30% on the right.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicThresholdRowPanel extends PanelBuilder {
    DynamicThresholdRowPanel(final DynamicSettingsPanel parentBuilder) {
      super();
      
      childLayoutHorizontal();
      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");

      panel(new DynamicThresholdSliderPanel(this));
      panel(new DynamicThresholdValuePanel(this));
      }
  };
