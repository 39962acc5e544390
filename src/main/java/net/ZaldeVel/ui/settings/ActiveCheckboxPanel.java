/*
 * Builds the right half of the activation row: a vertical column, 50% wide, holding the checkbox
 * whose id CheckBoxEventListener routes to setStaticActive.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ActiveCheckboxPanel extends PanelBuilder {
    ActiveCheckboxPanel(final ActiveRowPanel parentBuilder) {
      super();
      
      width("50%");
      childLayoutVertical();

      control(new StaticActiveCheckbox(this, "checkBoxStaticActive"));
      }
  };
