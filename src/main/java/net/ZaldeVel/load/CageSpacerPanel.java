package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class CageSpacerPanel.
 */
final class CageSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new cage spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	CageSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the balloon row and the row that follows.
		childLayoutCenter();
		// At scale 1 this is 6px, at scale 2 "12px". It has no children.
		height(6 * scale + "px");

	}

}
