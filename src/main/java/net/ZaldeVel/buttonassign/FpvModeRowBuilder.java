/*
 * Builds one row of a camera tab: a localized label and an empty drop-down, both sized by
 * UiScale.scale. The row reaches its CameraPopup through the parent builder chain, takes its label
 * text from the popup's resources and takes its id suffix from the popup's camera index.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.nifty.FontManager;

/**
 * How the first-person view follows the aircraft. Label 65% and drop-down 35% in a row of a scaled
 * 22 px; the drop-down id ends in popup.cameraIndex, and CameraPopup adds its items.
 */
final class FpvModeRowBuilder extends PanelBuilder {

	FpvModeRowBuilder(final LeftColumnPanelBuilder parent) {
		// Every builder on this chain, up to windowBuilder.popup, must already be set, or
		// construction throws NullPointerException.
		CameraPopup popup = parent.parent.tabBuilder.groupBuilder.parent.windowBuilder.popup;
		childLayoutHorizontal();
		// At scale 1 the row is 22 px high; at scale 2 it is 44 px.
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
		label.text(popup.resources.getString("fpvMode"));
		labelPanel.text(label);
		panel(labelPanel);

		PanelBuilder dropDownPanel = new PanelBuilder();
		dropDownPanel.width("35%");
		dropDownPanel.childLayoutVertical();
		// The suffix keeps ids apart across camera tabs: camera index 2 gives "dropDownFpvMode2".
		DropDownBuilder dropDown = new DropDownBuilder("dropDownFpvMode" + popup.cameraIndex);
		dropDown.width("100%");
		dropDown.height(22*net.ZaldeVel.menu.UiScale.scale + "px");
		// The drop-down starts with no items, so it stays empty until its items are added by id.
		dropDownPanel.control(dropDown);
		panel(dropDownPanel);
	}
}
