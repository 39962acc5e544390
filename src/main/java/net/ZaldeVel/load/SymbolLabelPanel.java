package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class SymbolLabelPanel.
 */
final class SymbolLabelPanel extends PanelBuilder {

	/** The parent. */
	SymbolRowPanel parent;

	/**
	 * Instantiates a new symbol label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	SymbolLabelPanel(final SymbolRowPanel parent) {

		// SymbolLabelText reaches the localizer through this field, so it must be set before the
		// text is built.
		this.parent = parent;

		// Half the row, as in the other rows, so the label column lines up.
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new SymbolLabelText(this));

	}
}
