package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class SymbolCastCellPanel.
 */
final class SymbolCastCellPanel extends PanelBuilder {

	/**
	 * Instantiates a new symbol cast cell panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	SymbolCastCellPanel(final SymbolRowPanel parent) {

		// A quarter of the row. The half-width label comes first, so the last quarter stays empty.
		width("25%");
		childLayoutVertical();
		// This id must match the one the dialog and button listener look up.
		control(new SymbolCastCheckbox(this, "checkBoxCastShadowSymbol"));

	}
}
