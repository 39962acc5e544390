package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class CageCastCellPanel.
 */
final class CageCastCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new cage cast cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	CageCastCellPanel(final CageRowPanel parent) {

		// A quarter of the row, the same width as the cast column title above.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new CageCastCheckbox(this, "checkBoxCastShadowCage"));

	}
}
