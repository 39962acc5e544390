/*
 * Empty centered gap 6 scaled pixels tall that sits directly under the dynamic section header.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicHeaderSpacer extends PanelBuilder {
    DynamicHeaderSpacer(final DynamicSettingsPanel parentBuilder) {
      super();

      childLayoutCenter();

      height(6 * net.ZaldeVel.menu.UiScale.scale + "px");
      }
  };
