package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

/**
 * The Class CageReceiveCheckbox.
 */
final class CageReceiveCheckbox extends CheckboxBuilder {

	/**
	 * Instantiates a new cage receive checkbox.
	 * 
	 * @param parent
	 *            the parent
	 * @param id
	 *            the id
	 */
	CageReceiveCheckbox(final CageReceiveCellPanel parent,
			final String id) {

		super(id);

		// Right alignment keeps the box in line with the other rows' receive column.
		alignRight();
		// The 20px box fits the 22px row with 2px to spare at scale 1. Both sizes grow with the
		// scale.
		height(20 * scale + "px");
		width(20 * scale + "px");

	}
}
