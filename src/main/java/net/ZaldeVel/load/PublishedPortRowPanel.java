package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class PublishedPortRowPanel.
 */
final class PublishedPortRowPanel extends PanelBuilder {

	/**
	 * Instantiates a new published port row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	PublishedPortRowPanel(final StartServerContentPanel parent) {

		// Unlike the port row, this row keeps no reference to its host, since its label text is
		// fixed rather than localized.
		childLayoutHorizontal();
		height(22 * scale + "px");
		panel(new PublishedPortLabelPanel(this));
		panel(new PublishedPortFieldPanel(this));

	}
}
