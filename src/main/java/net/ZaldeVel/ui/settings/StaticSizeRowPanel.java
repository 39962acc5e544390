/*
 * Builds the static size row, 22 scaled pixels tall: the slider panel at 70% width on the left and
 * the value panel at 30% on the right.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class StaticSizeRowPanel extends PanelBuilder {
    StaticSizeRowPanel(final RootPanelBuilder parentBuilder) {
      super();
      
      childLayoutHorizontal();

      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");
      
      panel(new StaticSizeSliderPanel(this));
      panel(new StaticSizeValuePanel(this));
      }
  };
