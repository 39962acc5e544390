package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class HeliCastCellPanel.
 */
final class HeliCastCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new heli cast cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	HeliCastCellPanel(final HeliRowPanel parent) {

		// A quarter of the row, the same width as the cast column title above.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new HeliCastCheckbox(this, "checkBoxCastShadowHeli"));

	}
}
