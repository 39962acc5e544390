package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class PublishedPortFieldPanel.
 */
final class PublishedPortFieldPanel extends PanelBuilder {

	/**
	 * Instantiates a new published port field panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	PublishedPortFieldPanel(final PublishedPortRowPanel parent) {

		width(200 * scale + "px");
		childLayoutVertical();
		// The id "publishedPort" is the lookup key for this field's value.
		control(new PublishedPortTextField(this, "publishedPort"));

	}
}
