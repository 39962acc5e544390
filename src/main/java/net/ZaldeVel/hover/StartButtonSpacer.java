package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Fixed 8 px gap, scaled by UiScale.scale, placed in a StartPanel row.
 */
final class StartButtonSpacer extends PanelBuilder {
	StartButtonSpacer(final StartPanel row) {
		width(8 * UiScale.scale + "px");
	}
}
