package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class PortLabelPanel.
 */
final class PortLabelPanel extends PanelBuilder {

	/** The parent. */
	PortRowPanel parent;

	/**
	 * Instantiates a new port label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	PortLabelPanel(final PortRowPanel parent) {

		this.parent = parent;

		// The 200-pixel width matches the field panel's, so the two halves of the row line up.
		width(200 * scale + "px");
		childLayoutHorizontal();
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new PortLabelText(this));

	}
}
