package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class RotorCastCellPanel.
 */
final class RotorCastCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new rotor cast cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	RotorCastCellPanel(final RotorRowPanel parent) {

		// A quarter of the row: the cast column, after the 50% label.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new RotorCastCheckbox(this, "checkBoxCastShadowRotor"));

	}
}
