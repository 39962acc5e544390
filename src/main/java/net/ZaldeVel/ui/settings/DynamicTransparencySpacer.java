/*
 * Empty centered gap 16 scaled pixels tall, placed below the transparency row and before the color
 * row.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicTransparencySpacer extends PanelBuilder {
    DynamicTransparencySpacer(final DynamicSettingsPanel parentBuilder) {
      super();

      childLayoutCenter();

      height(16 * net.ZaldeVel.menu.UiScale.scale + "px");
      }
  };
