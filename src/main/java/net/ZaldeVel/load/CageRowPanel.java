package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class CageRowPanel.
 */
final class CageRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new cage row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	CageRowPanel(final ShadowContentPanel parent) {

		// Kept so that child cells can reach the dialog.
		this.parent = parent;

		childLayoutHorizontal();
		// Same scaled 22px height as the other rows, which leaves room for the 20px checkboxes.
		height(22 * scale + "px");
		// Uses the same three cells as the other rows, label then cast then receive, so the
		// columns line up.
		panel(new CageLabelPanel(this));
		panel(new CageCastCellPanel(this));
		panel(new CageReceiveCellPanel(this));

	}
}
