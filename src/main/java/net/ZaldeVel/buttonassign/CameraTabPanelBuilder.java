/*
 * Lays out a tab's content as one row: the left column, a gap, and the right column.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CameraTabPanelBuilder extends PanelBuilder {

	/**
	 * Descendant builders climb through this reference to reach the popup.
	 */
	final CameraTabBuilder tabBuilder;
	
	CameraTabPanelBuilder(final CameraTabBuilder tabBuilder) {
		this.tabBuilder = tabBuilder;
		childLayoutHorizontal();
		panel(new LeftColumnPanelBuilder(this));
		panel(new ColumnGapPanelBuilder(this));
		panel(new RightColumnPanelBuilder(this));
	}
}
