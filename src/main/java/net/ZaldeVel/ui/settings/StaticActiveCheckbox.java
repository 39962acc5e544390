/*
 * Configures a right-aligned checkbox that takes no focus, 20 by 20 scaled pixels, with the id
 * supplied by the caller.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

final class StaticActiveCheckbox extends CheckboxBuilder {
    StaticActiveCheckbox(final ActiveCheckboxPanel parentBuilder, final String id) {
      super(id);

      alignRight();
      
      width(20 * net.ZaldeVel.menu.UiScale.scale + "px");
      height(20 * net.ZaldeVel.menu.UiScale.scale + "px");

      focusable(false);
      }
  };
