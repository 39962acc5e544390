package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The Class ButtonRowPanel.
 */
final class ButtonRowPanel extends PanelBuilder {

	/**
	 * Instantiates a new button row panel.
	 * 
	 * @param parent
	 *            the parent
	 */
	ButtonRowPanel(final ShadowContentPanel parent) {

		// OK and Cancel sit side by side in one scaled 22px row, in the order added.
		childLayoutHorizontal();
		height(22 * scale + "px");
		// These ids must match those the dialog subscribes to and the button listener tells apart.
		control(new ShadowButton(this, "shadowButtonOk",
				parent.window.dialog.localizer.getString("buttonOK")));
		control(new ShadowButton(this, "shadowButtonCancel",
				parent.window.dialog.localizer.getString("buttonCancel")));

	}
}
