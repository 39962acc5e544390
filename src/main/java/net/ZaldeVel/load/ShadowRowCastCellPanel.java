package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class ShadowRowCastCellPanel.
 */
final class ShadowRowCastCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new shadow row cast cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	ShadowRowCastCellPanel(final ShadowRowPanel parent) {

		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new ShadowRowCastCheckbox(this, "checkBoxCastShadowCage"));

	}
}
