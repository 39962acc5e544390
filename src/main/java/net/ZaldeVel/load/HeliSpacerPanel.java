package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class HeliSpacerPanel.
 */
final class HeliSpacerPanel extends PanelBuilder {

	/**
	 * Instantiates a new heli spacer panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	HeliSpacerPanel(final ShadowContentPanel parent) {

		// Adds a six-pixel scaled gap between the column titles and the helicopter row.
		childLayoutCenter();
		// At scale 1 this is 6px, at scale 2 "12px". It has no children.
		height(6 * scale + "px");

	}

}
