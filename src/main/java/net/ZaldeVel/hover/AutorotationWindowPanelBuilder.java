package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Content of the autorotation window: the time row above the start and close buttons.
 */
final class AutorotationWindowPanelBuilder extends PanelBuilder {
	AutorotationWindowBuilder parent;

	AutorotationWindowPanelBuilder(AutorotationWindowBuilder parent) {
		// The window builder is kept so every child can walk up to the popup's localizer.
		this.parent = parent;
		width("100%");
		height("100%");
		// Top to bottom: the time row, a spacer taking the leftover height, then the buttons,
		// which so stay at the bottom.
		childLayoutVertical();
		panel(new ArTimeLine(this));
		panel(new AutorotationSpacerBuilder(this));
		panel(new AutorotationPanelBuilder(this));
	}
}
