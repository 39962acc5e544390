package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class SymbolRowPanel.
 */
final class SymbolRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new symbol row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	SymbolRowPanel(final ShadowContentPanel parent) {

		// Kept so the label text can reach the localizer through this row.
		this.parent = parent;

		childLayoutHorizontal();
		height(22 * scale + "px");
		// Only cast: the receive column stays empty in this row.
		panel(new SymbolLabelPanel(this));
		// Added after the label, so the cast box takes the column to the label's right.
		panel(new SymbolCastCellPanel(this));

	}
}
