/*
 * Builds a right-aligned checkbox that cannot take focus, with the id it is given. It is 20 by 20
 * pixels times the UI scale, and the panel argument is not used.
 */
package net.ZaldeVel.ui.settings;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.menu.UiScale;

final class RingActiveCheckbox extends CheckboxBuilder {
    RingActiveCheckbox (
            final RingActiveCheckboxPanel panel,
            final String id
        ) {
        super(id);
        this.alignRight();
        this.width(20 * UiScale.scale + "px");
        this.height(20 * UiScale.scale + "px");
        this.focusable(false);
    }
}
