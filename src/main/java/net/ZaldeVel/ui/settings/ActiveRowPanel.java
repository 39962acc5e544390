/*
 * Builds one horizontal row 22 scaled pixels tall, with the label panel on the left and the
 * checkbox panel on the right; a scale of 2 makes it 44 pixels.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ActiveRowPanel extends PanelBuilder {
    RootPanelBuilder parentBuilder;
    
    ActiveRowPanel(final RootPanelBuilder parentBuilder) {
      super();
      // Must be set before the children are built, since the label text walks up through it.
      this.parentBuilder = parentBuilder;
      
      childLayoutHorizontal();

      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");
      
      panel(new ActiveLabelPanel(this));
      panel(new ActiveCheckboxPanel(this));
      }
  };
