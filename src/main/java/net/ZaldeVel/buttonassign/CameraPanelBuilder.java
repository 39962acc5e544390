/*
 * Lays out the dialog body from top to bottom: the two-camera tab group "cameraTabGroup", a footer
 * spacer and the button bar.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CameraPanelBuilder extends PanelBuilder {

	/**
	 * Child builders reach the popup through this reference.
	 */
	final CameraWindowBuilder windowBuilder;
	
	CameraPanelBuilder(final CameraWindowBuilder windowBuilder) {
		this.windowBuilder = windowBuilder;
		childLayoutVertical();
		control(new CameraTabGroupBuilder(this, "cameraTabGroup"));
	    panel(new FooterSpacerPanelBuilder(this));
	    panel(new ButtonBarPanelBuilder(this));
	}
}
