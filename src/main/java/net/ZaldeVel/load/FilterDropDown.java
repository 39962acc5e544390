package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

/**
 * The Class FilterDropDown.
 */
final class FilterDropDown extends DropDownBuilder {

	/**
	 * Instantiates a new filter drop down.
	 * 
	 * @param parent
	 *            the parent
	 * @param id
	 *            the id
	 */
	FilterDropDown(final FilterDropDownPanel parent, final String id) {

		super(id);

		// Shows all six edge filters at once.
		set("displayItems", "6");
		focusable(false);
		// Same scaled 22px height as the row it sits in.
		height(22 * scale + "px");

	}
}
