/*
 * Builds the panel that takes 20% of the FPV row and holds its check box.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FpvCheckBoxPanelBuilder extends PanelBuilder {

	FpvCheckBoxPanelBuilder(final FpvRowBuilder parent) {
		width("20%");
		childLayoutVertical();
		// The id takes the camera number from the popup's current cameraIndex, giving
		// "checkBoxFpvOn1" or "checkBoxFpvOn2".
		control(new FpvCheckBoxBuilder(this, "checkBoxFpvOn" + parent.parent.parent.tabBuilder.groupBuilder.parent.windowBuilder.popup.cameraIndex));
	}
}
