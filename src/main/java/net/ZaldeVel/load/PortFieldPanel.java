package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class PortFieldPanel.
 */
final class PortFieldPanel extends PanelBuilder {

	/**
	 * Instantiates a new port field panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	PortFieldPanel(final PortRowPanel parent) {

		// Same scaled width as the label panel beside it.
		width(200 * scale + "px");
		childLayoutVertical();
		// The id "serverPort" is the key used to look this field up later, so renaming it breaks
		// any lookup by that id.
		control(new PortTextField(this, "serverPort"));

	}
}
