package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class PortRowPanel.
 */
final class PortRowPanel extends PanelBuilder {

	/** The parent. */
	StartServerContentPanel parent;

	/**
	 * Instantiates a new port row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	PortRowPanel(final StartServerContentPanel parent) {

		// Keeps the host so child builders can walk up the chain to the dialog's localizer.
		this.parent = parent;

		childLayoutHorizontal();
		height(22 * scale + "px");
		// The label is added before the field, so with a horizontal layout the label sits on the
		// left.
		panel(new PortLabelPanel(this));
		panel(new PortFieldPanel(this));

	}
}
