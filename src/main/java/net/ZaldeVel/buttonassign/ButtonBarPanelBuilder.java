package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.menu.UiScale;

/**
 * Right-aligned OK and Cancel buttons, 120 by 22 at scale 1.0; their ids must match those
 * subscribed in CameraPopup. Only OK takes the focus, so the popup can make it the default button.
 */
final class ButtonBarPanelBuilder extends PanelBuilder {

	ButtonBarPanelBuilder(final CameraPanelBuilder parent) {
		childLayoutHorizontal();
		alignRight();

		// CameraButtonListener compares against this id, so renaming it here alone leaves OK
		// without effect.
		ButtonBuilder ok = new ButtonBuilder("cameraButtonOk", parent.windowBuilder.popup.resources.getString("buttonOK"));
		ok.width(120*UiScale.scale+"px");
		ok.height(22*UiScale.scale+"px");
		ok.marginLeft(5*UiScale.scale+"px");
		ok.marginRight(5*UiScale.scale+"px");
		// Focusable so that the popup can make OK its default button.
		ok.focusable(true);
		control(ok);

		ButtonBuilder cancel = new ButtonBuilder("cameraButtonCancel", parent.windowBuilder.popup.resources.getString("buttonCancel"));
		cancel.width(120*UiScale.scale+"px");
		cancel.height(22*UiScale.scale+"px");
		cancel.marginLeft(5*UiScale.scale+"px");
		cancel.marginRight(5*UiScale.scale+"px");
		// Not focusable, so keyboard focus never rests on Cancel.
		cancel.focusable(false);
		control(cancel);
	}
}
