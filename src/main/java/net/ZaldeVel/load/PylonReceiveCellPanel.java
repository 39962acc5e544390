package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class PylonReceiveCellPanel.
 */
final class PylonReceiveCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new pylon receive cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	PylonReceiveCellPanel(final PylonRowPanel parent) {

		// The last quarter of the row, after the label half and the cast quarter.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new PylonReceiveCheckbox(this, "checkBoxReceiveShadowPylon"));

	}
}
