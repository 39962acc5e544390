/*
 * Builds the transparency row, 22 scaled pixels tall: the slider panel at 70% width on the left
 * and the value panel at 30% on the right.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicTransparencyRowPanel extends PanelBuilder {
    DynamicTransparencyRowPanel(final DynamicSettingsPanel parentBuilder) {
      super();

      childLayoutHorizontal();
      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");

      panel(new DynamicTransparencySliderPanel(this));
      panel(new DynamicTransparencyValuePanel(this));
      }
  };
