package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class FilterRowPanel.
 */
final class FilterRowPanel extends PanelBuilder {

	/** The parent. */
	ShadowContentPanel parent;

	/**
	 * Instantiates a new filter row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	FilterRowPanel(final ShadowContentPanel parent) {

		// Keeps the content panel so the label can walk up the chain to the dialog's localizer.
		this.parent = parent;

		childLayoutHorizontal();
		height(22 * scale + "px");
		// Label on the left, drop-down on the right, 50% each. Unlike the checkbox rows, there are
		// no cast and receive cells.
		panel(new FilterLabelPanel(this));
		panel(new FilterDropDownPanel(this));

	}
}
