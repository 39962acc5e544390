package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class PylonRowPanel.
 */
final class PylonRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new pylon row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	PylonRowPanel(final ShadowContentPanel parent) {

		// Kept so the label text can reach the localizer through this row.
		this.parent = parent;

		// The order sets the columns: label half, then cast quarter, then receive quarter, which
		// total 100%.
		childLayoutHorizontal();
		height(22 * scale + "px");
		panel(new PylonLabelPanel(this));
		panel(new PylonCastCellPanel(this));
		panel(new PylonReceiveCellPanel(this));

	}
}
