package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class BoxSpacerPanel.
 */
final class BoxSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new box spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	BoxSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the helicopter and box rows.
		childLayoutCenter();
		// At scale 1 this is 6px, at scale 2 "12px". It has no children.
		height(6 * scale + "px");

	}

}
