/*
 * Handles the OK and Cancel buttons of the camera dialog. Cancel closes the dialog without writing
 * anything. OK first checks that every numeric field of both cameras parses. It then writes each
 * camera's controls into its CameraSettings, turning display units back into stored units. Last,
 * it saves through GuiHost and closes the dialog. Controls are found through popup.popupElement by
 * id plus camera number, and popup.cameraIndex is reused as the loop counter.
 */
package net.ZaldeVel.buttonassign;

import com.jme3.math.FastMath;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.TabGroup;
import de.lessvoid.nifty.controls.TextField;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

final class CameraButtonListener implements EventTopicSubscriber {

	private CameraPopup popup;

	/** The text fields of a tab, without the camera number; OK reads each as a number. */
	private static final String[] NUMBER_FIELDS = { "cameraHorizontalZoomMaximalAngularVelocity",
			"cameraVerticalZoomMaximalAngularVelocity", "cameraHorizontalZoomTimeConstant", "cameraVerticalZoomTimeConstant",
			"cameraHorizontalZoomInnerArea", "cameraVerticalZoomInnerArea", "cameraDefaultAngle",
			"cameraGlobalAutoZoomReferenceDistance", "cameraMinimalAngle", "cameraMaximalAngle" };

	CameraButtonListener(CameraPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onEvent(String s, Object o) {
		ButtonClickedEvent event = (ButtonClickedEvent)o;
		// Clicks are ignored unless NiftyManager reports the popup as active.
		if (NiftyManager.getInstance().isActive(popup.getPopupId())) {
			// The two button ids differ, so at most one of the two branches runs for an event.
			if (event.getButton().getId().equals("cameraButtonCancel")) {
				popup.close();
			}
			if (event.getButton().getId().equals("cameraButtonOk")) {
				// Empty or non-numeric text shows its camera's tab, gives the field the focus and
				// leaves the dialog open before either camera is changed, so OK works again once the
				// text is corrected.
				for (int camera = 1; camera <= 2; camera++) {
					for (String id : NUMBER_FIELDS) {
						TextField field = popup.popupElement.findNiftyControl(id + camera, TextField.class);
						try {
							// The value is parsed only to check it and is thrown away; the apply
							// loop below parses the text again.
							Float.parseFloat(field.getRealText());
						} catch (NumberFormatException e) {
							// Tab indexes start at zero, so camera 2 selects tab index 1.
							popup.popupElement.findNiftyControl("cameraTabGroup", TabGroup.class).setSelectedTabIndex(camera - 1);
							field.setFocus();
							return;
						}
					}
				}
				// This loop uses the popup's shared cameraIndex field, which is left at 3 when it
				// ends.
				for (popup.cameraIndex = 1; popup.cameraIndex <= 2; popup.cameraIndex++) {
					// Arguments must follow the parameter order of apply. Angular velocities and
					// the default angle go from degrees to radians, so 30 becomes about 0.524. The
					// slider percent and both inner-area percents are multiplied by 0.01, so 80
					// becomes 0.8. Reference distance, minimal angle and maximal angle pass
					// unscaled. The FPV mode list position minus 1 gives the stored mode, so the
					// first item yields -1. The distance and view-angle list positions pass as
					// they are.
					net.ZaldeVel.camera.CameraSettings.forCamera(popup.cameraIndex).apply(
							popup.popupElement.findNiftyControl("checkBoxAutoZoomOn" + popup.cameraIndex, CheckBox.class).isChecked()
							, popup.popupElement.findNiftyControl("checkBoxHorizontalCameraMode" + popup.cameraIndex, CheckBox.class).isChecked()
							, popup.popupElement.findNiftyControl("checkBoxVerticalCameraMode" + popup.cameraIndex, CheckBox.class).isChecked()
							, FastMath.DEG_TO_RAD * Float.parseFloat(popup.popupElement.findNiftyControl("cameraHorizontalZoomMaximalAngularVelocity" + popup.cameraIndex, TextField.class).getRealText())
							, FastMath.DEG_TO_RAD * Float.parseFloat(popup.popupElement.findNiftyControl("cameraVerticalZoomMaximalAngularVelocity" + popup.cameraIndex, TextField.class).getRealText())
							, Float.parseFloat(popup.popupElement.findNiftyControl("cameraHorizontalZoomTimeConstant" + popup.cameraIndex, TextField.class).getRealText())
							, Float.parseFloat(popup.popupElement.findNiftyControl("cameraVerticalZoomTimeConstant" + popup.cameraIndex, TextField.class).getRealText())
							, popup.popupElement.findNiftyControl("sliderGlobalZoom" + popup.cameraIndex, Slider.class).getValue() * 0.01F
							, 0.01F * Float.parseFloat(popup.popupElement.findNiftyControl("cameraHorizontalZoomInnerArea" + popup.cameraIndex, TextField.class).getRealText())
							, 0.01F * Float.parseFloat(popup.popupElement.findNiftyControl("cameraVerticalZoomInnerArea" + popup.cameraIndex, TextField.class).getRealText())
							, FastMath.DEG_TO_RAD * Float.parseFloat(popup.popupElement.findNiftyControl("cameraDefaultAngle" + popup.cameraIndex, TextField.class).getRealText())
							, popup.popupElement.findNiftyControl("checkBoxKeepGroundInView" + popup.cameraIndex, CheckBox.class).isChecked()
							, popup.popupElement.findNiftyControl("checkBoxAutoZoomInnerAreaOn" + popup.cameraIndex, CheckBox.class).isChecked()
							, Float.parseFloat(popup.popupElement.findNiftyControl("cameraGlobalAutoZoomReferenceDistance" + popup.cameraIndex, TextField.class).getRealText())
							, Float.parseFloat(popup.popupElement.findNiftyControl("cameraMinimalAngle" + popup.cameraIndex, TextField.class).getRealText())
							, Float.parseFloat(popup.popupElement.findNiftyControl("cameraMaximalAngle" + popup.cameraIndex, TextField.class).getRealText())
							, popup.popupElement.findNiftyControl("checkBoxFpvOn" + popup.cameraIndex, CheckBox.class).isChecked()
							, popup.popupElement.findNiftyControl("dropDownFpvMode"  + popup.cameraIndex, DropDown.class).getSelectedIndex()-1
							, popup.popupElement.findNiftyControl("dropDownDistance"  + popup.cameraIndex, DropDown.class).getSelectedIndex()
							, popup.popupElement.findNiftyControl("dropDownVerticalViewAngle" + popup.cameraIndex, DropDown.class).getSelectedIndex()
							);
				}
				// Saving happens only after both cameras have been applied.
				GuiHost.saveSettings();
				popup.close();
			}
		}
	}
}
