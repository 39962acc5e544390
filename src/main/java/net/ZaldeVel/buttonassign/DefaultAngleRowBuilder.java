package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * Default view angle in degrees, with one decimal. Label 65% and text field 35% in a row of a
 * scaled 22 px; the field id ends in popup.cameraIndex.
 */
final class DefaultAngleRowBuilder extends PanelBuilder {

	DefaultAngleRowBuilder(final LeftColumnPanelBuilder parent) {
		// The popup is reached through the builder chain, so this row can only be built inside a
		// CameraPopup window.
		CameraPopup popup = parent.parent.tabBuilder.groupBuilder.parent.windowBuilder.popup;
		childLayoutHorizontal();
		// Every size is multiplied by UiScale.scale, so at scale 2 the row is 44 px.
		height(22*net.ZaldeVel.menu.UiScale.scale+"px");

		PanelBuilder labelPanel = new PanelBuilder();
		labelPanel.width("65%");
		labelPanel.childLayoutHorizontal();
		labelPanel.paddingLeft(10*net.ZaldeVel.menu.UiScale.scale + "px");
		labelPanel.paddingRight(10*net.ZaldeVel.menu.UiScale.scale + "px");
		TextBuilder label = new TextBuilder();
		label.height(22*net.ZaldeVel.menu.UiScale.scale+"px");
		label.font(FontManager.getInstance().getFontName());
		label.textHAlignLeft();
		label.color(Color.BLACK);
		label.text(popup.resources.getString("defaultViewAngle"));
		labelPanel.text(label);
		panel(labelPanel);

		PanelBuilder fieldPanel = new PanelBuilder();
		fieldPanel.width("35%");
		fieldPanel.childLayoutVertical();
		// With cameraIndex 1 the id is "cameraDefaultAngle1"; the code that reads the value looks
		// it up by this exact id.
		TextFieldBuilder field = new TextFieldBuilder("cameraDefaultAngle" + popup.cameraIndex);
		field.width("100%");
		field.textHAlignLeft();
		field.font(FontManager.getInstance().getFontName());
		// Only digits and the decimal point can be typed; CameraButtonListener reads the text with
		// parseFloat.
		field.inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
		fieldPanel.control(field);
		panel(fieldPanel);
	}
}
