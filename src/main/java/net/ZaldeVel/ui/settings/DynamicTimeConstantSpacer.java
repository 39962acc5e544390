/*
 * Empty centered gap 16 scaled pixels tall, placed between the threshold row and the fade-in
 * header.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicTimeConstantSpacer extends PanelBuilder {
    DynamicTimeConstantSpacer(final DynamicSettingsPanel parentBuilder) {
      super();

      childLayoutCenter();

      height(16 * net.ZaldeVel.menu.UiScale.scale + "px");
      }
  };
