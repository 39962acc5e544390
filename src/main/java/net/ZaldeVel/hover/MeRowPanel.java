package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MeRowPanel extends PanelBuilder {
	TorqueHeadingLine parent;

	MeRowPanel(final TorqueHeadingLine parent) {
		// The row is kept so the label can walk up to the popup's localizer.
		this.parent = parent;
		// Takes a quarter of the heading line and is the last of its three panels.
		width("25%");
		// The heading is centred over its column of boxes.
		childLayoutCenter();
		text(new MeLabel(this));
	}
}
