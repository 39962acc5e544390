/*
 * Builds the tab group with one tab per camera, at a width set from the popup width.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.tabs.builder.TabGroupBuilder;

final class CameraTabGroupBuilder extends TabGroupBuilder {
	
	CameraPanelBuilder parent;
	
	CameraTabGroupBuilder(final CameraPanelBuilder panel, final String id) {
		super(id);
		parent = panel;
		// The width is the popup width minus 20 scaled pixels: 620 at scale 1 gives "600px".
		width((parent.windowBuilder.popup.popupWidth - 20*net.ZaldeVel.menu.UiScale.scale)+"px");
		// cameraIndex is set before each tab is built, so the nested builders create ids ending in
		// 1 and then in 2.
		for (parent.windowBuilder.popup.cameraIndex = 1; parent.windowBuilder.popup.cameraIndex <= 2; parent.windowBuilder.popup.cameraIndex++) {
			String tabName = "Camera "+(parent.windowBuilder.popup.cameraIndex);
			control(new CameraTabBuilder(this,tabName));
		}
	}
}
