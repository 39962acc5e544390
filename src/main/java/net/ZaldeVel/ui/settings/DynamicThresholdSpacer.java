/*
 * Empty centered gap 6 scaled pixels tall, placed between the threshold header and the threshold
 * row.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicThresholdSpacer extends PanelBuilder {
    DynamicThresholdSpacer(final DynamicSettingsPanel parentBuilder) {
      super();

      childLayoutCenter();

      height(6 * net.ZaldeVel.menu.UiScale.scale + "px");
      }
  };
