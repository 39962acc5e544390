package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Horizontal gap of 2% between the two columns, which take 49% each.
 */
final class ColumnGapPanelBuilder extends PanelBuilder {

	ColumnGapPanelBuilder(CameraTabPanelBuilder parent) {
		childLayoutCenter();
		// 49% + 2% + 49% fills the row exactly, so these widths must change together.
		width("2%");
	}
}
