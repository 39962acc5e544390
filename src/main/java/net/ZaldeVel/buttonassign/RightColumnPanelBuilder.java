package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * How the camera follows the aircraft, first horizontally, then vertically: an on/off check box,
 * the maximal angular velocity in degrees per second, the time constant in seconds and the inner
 * area in percent. Each row is preceded by a spacer of a scaled 6 px, as in the left column, and
 * each control id ends in popup.cameraIndex.
 */
final class RightColumnPanelBuilder extends PanelBuilder {

	RightColumnPanelBuilder(final CameraTabPanelBuilder parent) {
		CameraPopup popup = parent.tabBuilder.groupBuilder.parent.windowBuilder.popup;
		width("49%");
		childLayoutVertical();
		PanelBuilder header = new PanelBuilder();
		header.style("helixbar");
		TextBuilder title = new TextBuilder();
		title.style("helixtext");
		title.text(popup.resources.getString("cameraTracking"));
		header.text(title);
		panel(header);

		// Horizontal comes first, so its four rows are above the vertical ones. The axis goes into
		// every id, for example "cameraVerticalZoomTimeConstant1" for camera index 1.
		for (String axis : new String[] {"Horizontal", "Vertical"}) {
			CheckboxBuilder mode = new CheckboxBuilder("checkBox" + axis + "CameraMode" + popup.cameraIndex);
			mode.alignRight();
			mode.height(20*net.ZaldeVel.menu.UiScale.scale + "px");
			mode.width(20*net.ZaldeVel.menu.UiScale.scale + "px");
			// A spacer goes before every row, the first one included, so the first row sits 6
			// scaled px below the header.
			panel(spacer());
			// The mode row splits 80/20 because its cell holds only a 20 px check box. The number
			// rows split 65/35 like the rows of the left column.
			panel(row(popup.resources.getString("cameraMode" + axis), "80%", "20%", mode));
			panel(spacer());
			panel(row(popup.resources.getString("maxAngularVelocity"), "65%", "35%", field("camera" + axis + "ZoomMaximalAngularVelocity" + popup.cameraIndex)));
			panel(spacer());
			panel(row(popup.resources.getString("timeConstant"), "65%", "35%", field("camera" + axis + "ZoomTimeConstant" + popup.cameraIndex)));
			panel(spacer());
			panel(row(popup.resources.getString("innerArea"), "65%", "35%", field("camera" + axis + "ZoomInnerArea" + popup.cameraIndex)));
		}
	}

	/**
	 * Each call returns a new builder, so every gap has its own panel.
	 */
	private static PanelBuilder spacer() {
		PanelBuilder spacer = new PanelBuilder();
		spacer.childLayoutCenter();
		spacer.height(6*net.ZaldeVel.menu.UiScale.scale+"px");
		return spacer;
	}

	/**
	 * Label and control side by side in a row of a scaled 22 px.
	 */
	private static PanelBuilder row(String text, String labelWidth, String controlWidth, ControlBuilder control) {
		PanelBuilder row = new PanelBuilder();
		row.childLayoutHorizontal();
		row.height(22*net.ZaldeVel.menu.UiScale.scale+"px");
		PanelBuilder labelPanel = new PanelBuilder();
		labelPanel.width(labelWidth);
		labelPanel.childLayoutHorizontal();
		labelPanel.paddingLeft(10*net.ZaldeVel.menu.UiScale.scale + "px");
		labelPanel.paddingRight(10*net.ZaldeVel.menu.UiScale.scale + "px");
		TextBuilder label = new TextBuilder();
		label.height(22*net.ZaldeVel.menu.UiScale.scale+"px");
		label.font(FontManager.getInstance().getFontName());
		label.textHAlignLeft();
		label.color(Color.BLACK);
		label.text(text);
		labelPanel.text(label);
		row.panel(labelPanel);
		PanelBuilder controlPanel = new PanelBuilder();
		// Every caller passes two widths that add up to 100%: 80 and 20, or 65 and 35.
		controlPanel.width(controlWidth);
		controlPanel.childLayoutVertical();
		controlPanel.control(control);
		row.panel(controlPanel);
		return row;
	}

	private static TextFieldBuilder field(String id) {
		TextFieldBuilder field = new TextFieldBuilder(id);
		field.width("100%");
		field.textHAlignLeft();
		field.font(FontManager.getInstance().getFontName());
		// Only digits and the decimal point can be typed; CameraButtonListener reads the text with
		// parseFloat.
		field.inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
		return field;
	}
}
