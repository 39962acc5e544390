/*
 * Configures a right-aligned, non-focusable drop-down 22 scaled pixels tall that lists four
 * entries at a time when opened.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

final class DynamicKindDropDown extends DropDownBuilder {
    DynamicKindDropDown(final DynamicKindDropDownPanel parentBuilder, final String id) {
      super(id);
    
      alignRight();
      
      set("displayItems", "4");
      focusable(false);

      height(22 * net.ZaldeVel.menu.UiScale.scale + "px");      
      }
  };
