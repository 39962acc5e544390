package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class PylonCastCellPanel.
 */
final class PylonCastCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new pylon cast cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	PylonCastCellPanel(final PylonRowPanel parent) {

		// A quarter of the row: the cast column, after the 50% label.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new PylonCastCheckbox(this, "checkBoxCastShadowPylon"));

	}
}
