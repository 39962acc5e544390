package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TorqueColumnsPanel extends PanelBuilder {
	TorqueWindowPanel parent;

	TorqueColumnsPanel(final TorqueWindowPanel parent) {
		this.parent = parent;
		// Who controls what on the left, the details on the right.
		childLayoutHorizontal();
		// Each column is half wide, so the two fill the row.
		panel(new TorqueControlsColumn(this));
		panel(new TorqueDetailsColumn(this));
	}
}
