package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class FilterDropDownPanel.
 */
final class FilterDropDownPanel extends PanelBuilder {

	/**
	 * Instantiates a new filter drop down panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	FilterDropDownPanel(final FilterRowPanel parent) {

		// The other half of the row, beside the label.
		width("50%");
		// This panel and the 50% label panel fill the row.
		childLayoutVertical();
		// The dialog fills this drop-down and selects the stored index by this id.
		control(new FilterDropDown(this, "dropDownEdgeFiltering"));

	}
}
