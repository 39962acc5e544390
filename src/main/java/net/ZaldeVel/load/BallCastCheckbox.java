package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

/**
 * The Class BallCastCheckbox.
 */
final class BallCastCheckbox extends CheckboxBuilder {

	/**
	 * Instantiates a new ball cast checkbox.
	 * 
	 * @param parent
	 *            the parent
	 * @param id
	 *            the id
	 */
	BallCastCheckbox(final BallCastCellPanel parent,
			final String id) {

		super(id);

		// Right alignment keeps the box in line with the other rows' cast column.
		alignRight();
		// 20 px square at scale 1, so it fits inside the 22 px row.
		height(20 * scale + "px");
		width(20 * scale + "px");

	}
}
