package net.ZaldeVel.hover;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.menu.UiScale;

final class AutorotationCancelButton extends ButtonBuilder {
    /**
     * The id passed in decides what a click on it does.
     */
    AutorotationCancelButton(AutorotationButtonPanel row, String id, String title) {
        super(id, title);
        // The star width shares the remaining row space with the other button.
        this.width("*");
        this.height(22 * UiScale.scale + "px");
    }
}
