package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.menu.UiScale;

final class AutorotationOkButton extends ButtonBuilder {
    /**
     * It differs from the cancel button only in being focusable.
     */
    AutorotationOkButton(AutorotationButtonPanel row, String id, String title) {
        super(id, title);
        // The star width lets the two buttons share the row space left beside the spacer.
        this.width("*");
        this.height(22 * UiScale.scale + "px");
        // This button can take keyboard focus.
        this.focusable(true);
    }
}
