package net.ZaldeVel.load;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class ShadowHeaderPanel.
 */
final class ShadowHeaderPanel extends PanelBuilder {

	/** The content. */
	ShadowContentPanel content;

	/**
	 * Instantiates a new shadow header panel.
	 * 
	 * @param content
	 *            the content
	 */
	ShadowHeaderPanel(final ShadowContentPanel content) {

		this.content = content;

		// The style name must exist in the loaded Nifty styles.
		style("helixbar");
		text(new ShadowHeaderText(this));

	}

}
