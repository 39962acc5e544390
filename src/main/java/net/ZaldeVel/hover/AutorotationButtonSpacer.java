/*
 * Fixed gap of 8 px times UiScale.scale in an autorotation button row, 16 px at scale 2.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

final class AutorotationButtonSpacer extends PanelBuilder {
    AutorotationButtonSpacer(AutorotationButtonPanel row) {
        this.width(8 * UiScale.scale + "px");
    }
}
