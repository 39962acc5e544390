package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class HeliReceiveCellPanel.
 */
final class HeliReceiveCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new heli receive cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	HeliReceiveCellPanel(final HeliRowPanel parent) {

		// A quarter of the row, the same width as the receive column title above.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new HeliReceiveCheckbox(this, "checkBoxReceiveShadowHeli"));

	}
}
