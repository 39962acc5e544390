/*
 * Builds one row of a camera tab: a localized label and a check box, sized by UiScale.scale. The
 * row reaches its CameraPopup through the parent builder chain; the label text comes from the
 * popup's resources and the check box id takes the popup's camera index as its suffix.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * Keeps the ground in view. Laid out like the first-person view row: label 80%, check box 20%, in a
 * row of a scaled 22 px; the check box id ends in popup.cameraIndex.
 */
final class KeepGroundRowBuilder extends PanelBuilder {

	KeepGroundRowBuilder(final LeftColumnPanelBuilder parent) {
		// Every builder on this chain must already be set, or construction throws
		// NullPointerException.
		CameraPopup popup = parent.parent.tabBuilder.groupBuilder.parent.windowBuilder.popup;
		childLayoutHorizontal();
		height(22*net.ZaldeVel.menu.UiScale.scale+"px");

		PanelBuilder labelPanel = new PanelBuilder();
		// The label gets 80% here instead of 65%, since a 20 px check box needs far less room than
		// a drop-down.
		labelPanel.width("80%");
		labelPanel.childLayoutHorizontal();
		labelPanel.paddingLeft(10*net.ZaldeVel.menu.UiScale.scale + "px");
		labelPanel.paddingRight(10*net.ZaldeVel.menu.UiScale.scale + "px");
		TextBuilder label = new TextBuilder();
		label.height(22*net.ZaldeVel.menu.UiScale.scale+"px");
		label.font(FontManager.getInstance().getFontName());
		label.textHAlignLeft();
		label.color(Color.BLACK);
		label.text(popup.resources.getString("keepGroundInView"));
		labelPanel.text(label);
		panel(labelPanel);

		PanelBuilder checkBoxPanel = new PanelBuilder();
		checkBoxPanel.width("20%");
		checkBoxPanel.childLayoutVertical();
		// The camera index keeps ids apart across tabs: index 0 gives "checkBoxKeepGroundInView0".
		CheckboxBuilder checkBox = new CheckboxBuilder("checkBoxKeepGroundInView" + popup.cameraIndex);
		// The check box is pushed to the right edge of its 20% cell.
		checkBox.alignRight();
		// A 20 px box in a 22 px row leaves 2 px at scale 1, and 4 px at scale 2.
		checkBox.height(20*net.ZaldeVel.menu.UiScale.scale + "px");
		checkBox.width(20*net.ZaldeVel.menu.UiScale.scale + "px");
		checkBoxPanel.control(checkBox);
		panel(checkBoxPanel);
	}
}
