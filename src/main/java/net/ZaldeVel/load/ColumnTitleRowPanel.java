package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class ColumnTitleRowPanel.
 */
final class ColumnTitleRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new column title row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	ColumnTitleRowPanel(final ShadowContentPanel parent) {

		// Kept so the titles can reach the localizer through this row.
		this.parent = parent;

		childLayoutHorizontal();
		// Titles are added in column order. Their widths, 50% + 25% + 25%, fill the row.
		height(22 * scale + "px");
		// The titles take the widths of the label, cast and receive cells of the rows below.
		text(new ColumnTitleObjectText(this));
		text(new ColumnTitleCastText(this));
		text(new ColumnTitleReceiveText(this));

	}
}
