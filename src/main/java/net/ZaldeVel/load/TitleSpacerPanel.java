package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class TitleSpacerPanel.
 */
final class TitleSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new title spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	TitleSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the header and the column titles.
		childLayoutCenter();
		// Scaled like the other spacers: 6 px at scale 1, 12 px at scale 2.
		height(6 * scale + "px");

	}

}
