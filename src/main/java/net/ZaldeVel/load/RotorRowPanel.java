package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class RotorRowPanel.
 */
final class RotorRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new rotor row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	RotorRowPanel(final ShadowContentPanel parent) {

		// Kept so the label text can reach the localizer through this row.
		this.parent = parent;

		// The order sets the columns: label half, then cast quarter, then receive quarter, which
		// total 100%.
		childLayoutHorizontal();
		height(22 * scale + "px");
		panel(new RotorLabelPanel(this));
		panel(new RotorCastCellPanel(this));
		panel(new RotorReceiveCellPanel(this));

	}
}
