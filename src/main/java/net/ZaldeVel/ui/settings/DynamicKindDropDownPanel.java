/*
 * Builds the right half of the kind row: a vertical column, 50% wide, holding the drop-down whose
 * id is 'dropDownDynamicKind'.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DynamicKindDropDownPanel extends PanelBuilder {
    DynamicKindDropDownPanel(final DynamicKindRowPanel parentBuilder) {
      super();
      
      width("50%");
      childLayoutVertical();

      control(new DynamicKindDropDown(this, "dropDownDynamicKind"));
      }
  };
