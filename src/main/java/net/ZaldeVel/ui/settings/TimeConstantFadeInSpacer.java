/*
 * Empty centered gap 6 scaled pixels tall, placed between the fade-in header and the fade-in row.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TimeConstantFadeInSpacer extends PanelBuilder {
    TimeConstantFadeInSpacer(final DynamicSettingsPanel parentBuilder) {
      super();

      childLayoutCenter();

      height(6 * net.ZaldeVel.menu.UiScale.scale + "px");
      }
  };
