/*
 * Empty centered gap 6 scaled pixels tall, placed between the transparency header bar and the
 * transparency slider row.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicLowerSpacer extends PanelBuilder {
    DynamicLowerSpacer(final DynamicSettingsPanel parentBuilder) {
      super();

      childLayoutCenter();

      height(6 * net.ZaldeVel.menu.UiScale.scale + "px");
      }
  };
