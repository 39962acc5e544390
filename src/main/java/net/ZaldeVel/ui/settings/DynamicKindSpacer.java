/*
 * Empty centered gap 16 scaled pixels tall, placed between the kind row and the threshold header.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicKindSpacer extends PanelBuilder {
    DynamicKindSpacer(final DynamicSettingsPanel parentBuilder) {
      super();

      childLayoutCenter();

      height(16 * net.ZaldeVel.menu.UiScale.scale + "px");
      }
  };
