package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class LineCastCellPanel.
 */
final class LineCastCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new line cast cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	LineCastCellPanel(final LineRowPanel parent) {

		// A quarter of the row, matching the cast column of the pylon and rotor rows.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new LineCastCheckbox(this, "checkBoxCastShadowLine"));

	}
}
