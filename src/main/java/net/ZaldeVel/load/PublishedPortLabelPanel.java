package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class PublishedPortLabelPanel.
 */
final class PublishedPortLabelPanel extends PanelBuilder {

	/**
	 * Instantiates a new published port label panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	PublishedPortLabelPanel(final PublishedPortRowPanel parent) {

		// Width matches the published-port field panel so the label and the field align.
		width(200 * scale + "px");
		childLayoutHorizontal();
		paddingLeft(10 * scale + "px");
		paddingRight(10 * scale + "px");
		text(new PublishedPortLabelText(this));

	}
}
