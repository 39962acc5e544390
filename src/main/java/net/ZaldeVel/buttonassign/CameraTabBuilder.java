/*
 * Creates one captioned tab of the camera tab group. Its content panel takes its control ids from
 * the popup's current cameraIndex.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class CameraTabBuilder extends TabBuilder {
	
	CameraTabGroupBuilder groupBuilder;
	
	CameraTabBuilder(final CameraTabGroupBuilder groupBuilder, final String caption) {
		super(caption);
		this.groupBuilder = groupBuilder;
		panel(new CameraTabPanelBuilder(this));
	}
}
