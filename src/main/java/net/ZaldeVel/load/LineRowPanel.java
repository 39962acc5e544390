package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class LineRowPanel.
 */
final class LineRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new line row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	LineRowPanel(final ShadowContentPanel parent) {

		// Kept so the label text can reach the localizer through this row.
		this.parent = parent;

		// The 50% label and the 25% cast cell sit side by side, leaving the last 25% blank.
		childLayoutHorizontal();
		height(22 * scale + "px");
		// Only cast: the receive column stays empty in this row.
		panel(new LineLabelPanel(this));
		panel(new LineCastCellPanel(this));

	}
}
