/*
 * Builds the right half of the color row: a vertical column, 50% wide, holding the drop-down whose
 * id is 'dropDownDynamicColor'.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicColorDropDownPanel extends PanelBuilder {
    DynamicColorDropDownPanel(final DynamicColorRowPanel parentBuilder) {
      super();
      
      width("50%");
      childLayoutVertical();

      control(new DynamicColorDropDown(this, "dropDownDynamicColor"));
      }
  }
