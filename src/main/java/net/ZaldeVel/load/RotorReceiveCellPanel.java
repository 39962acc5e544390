package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class RotorReceiveCellPanel.
 */
final class RotorReceiveCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new rotor receive cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	RotorReceiveCellPanel(final RotorRowPanel parent) {

		// The last quarter of the row, after the label half and the cast quarter.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new RotorReceiveCheckbox(this, "checkBoxReceiveShadowRotor"));

	}
}
