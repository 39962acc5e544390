package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class ButtonSpacerPanel.
 */
final class ButtonSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new button spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	ButtonSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the edge-filter row and the buttons.
		childLayoutCenter();
		// At scale 1 this is 6px, at scale 2 "12px". It has no children.
		height(6 * scale + "px");

	}

}
