/*
 * Lays out the settings popup as a Nifty window builder. The constructor sizes and centres the
 * window from the popup's size and the display's size. It then builds three tabs from paired id
 * and label-key arrays through tab, column and row, adds a centred button row, and stacks both in
 * one vertical content panel. Every label and caption is looked up in popup.strings, and every
 * pixel size is multiplied by UiScale.scale.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;
import de.lessvoid.nifty.controls.tabs.builder.TabGroupBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

/**
 * The window cannot be dragged, reverted or focused. Closing only hides it. Three tabs of two
 * columns hold one row per setting, its label and its drop-down or check box; OK and Cancel are
 * below the tabs. The ids are the ones SettingsPopup reads.
 */
final class SettingsWindowBuilder extends WindowBuilder {

	/**
	 * Read by tab, row and button for their strings, so it is set before any of them run.
	 */
	SettingsPopup popup;

	SettingsWindowBuilder(final SettingsPopup popup, final String id, final String text) {
		super(id, text);
		this.popup = popup;
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		this.focusable(false);
		// Centres the window: with a 1280 by 720 display and an 800 by 600 popup, x is 640 - 400 =
		// 240 and y is 360 - 300 = 60.
		x((popup.app.getDisplay().getWidth()/2 - popup.popupWidth/2) + "px");
		y((popup.app.getDisplay().getHeight()/2 - popup.popupHeight/2) + "px");
		width(popup.popupWidth + "px");
		height(popup.popupHeight + "px");

		// Each column lists its rows as id and label key; a "dropDown" id gets a drop-down, any
		// other a check box.
		TabGroupBuilder tabs = new TabGroupBuilder("globalTabGroup");
		tabs.width((popup.popupWidth - 20*UiScale.scale) + "px");
		// The tabs are 20 scaled px narrower and 90 scaled px shorter than the window, which
		// leaves room below them for the 22 px button row and its 10 px margin.
		tabs.height((popup.popupHeight - 90*UiScale.scale) + "px");
		// Each array lists an id and then its label key, so its length must be even; column reads
		// rows[i + 1], and an odd length throws.
		tabs.control(tab("globalTabDisplay", "tabDisplay",
				new String[] { "dropDownFullscreenDisplayMode", "displayMode", "dropDownAntialiasing", "antialiasing",
						"dropDownAnisotropyFilter", "anisotropyFilter", "dropDownMaxFPS", "maxFps",
						"dropDownNearFieldNumber", "nearFieldNumber", "dropDownFarFieldNumber", "farFieldNumber" },
				new String[] { "checkBoxVsync", "vsync", "checkBoxSimpleSkyBox", "simpleSkyBox", "checkBoxShowSun", "showSun",
						"checkBoxWindsock", "windsock", "checkBoxDynamicBladeNormals", "dynamicBladeNormals",
						"checkBoxHideMouse", "hideMouse", "checkBoxDeactiveScreenSaver", "deactivateScreenSaver" }));
		// The id's prefix picks the control, not the tab, so dropDownInputSystem gets a drop-down
		// in a column of check boxes.
		tabs.control(tab("globalTabSimulation", "tabSimulation",
				new String[] { "checkBoxUseResetAsCrash", "useResetAsCrash", "checkBoxStartWithRunningEngine", "startWithRunningEngine",
						"checkBoxIgnoreCrashInRecording", "ignoreCrashInRecording", "checkBoxNoSafetyZone", "noSafetyZone",
						"checkBoxOnlineCollision", "onlineCollision", "checkBoxUseAmbientSound", "useAmbientSound",
						"checkBoxPauseOnLostFocus", "pauseOnLostFocus" },
				new String[] { "checkBoxSmokeOwnHeli", "smokeOwnHeli", "checkBoxSmokeVideoHeli", "smokeVideoHeli",
						"checkBoxSmokeRemoteHeli", "smokeRemoteHeli", "checkBoxElasticBladesPitch", "elasticBladesPitch",
						"checkBoxElasticBladesCyclic", "elasticBladesCyclic", "checkBoxVBarTouch", "vBarTouch",
						"dropDownInputSystem", "inputSystem" }));
		tabs.control(tab("globalTabHud", "tabHud",
				new String[] { "dropDownHudLightness", "hudLightness", "dropDownObjectZoomIndex", "objectZoom",
						"dropDownPositionHUDZoomIndex", "positionHudZoom", "dropDownHeightHUDZoomIndex", "heightHudZoom" },
				new String[] { "checkBoxShowHints", "showHints", "dropDownHintMaterialIndex", "hintMaterial",
						"dropDownHintFontColorIndex", "hintFontColor" }));

		PanelBuilder buttons = new PanelBuilder();
		buttons.childLayoutHorizontal();
		buttons.alignCenter();
		buttons.height(22*UiScale.scale + "px");
		buttons.marginTop(10*UiScale.scale + "px");
		buttons.control(button("globalButtonOk", "buttonOK", true));
		buttons.control(button("globalButtonCancel", "buttonCancel", false));

		// Stacks the tab group above the buttons; panel then adds this as the window's content.
		PanelBuilder content = new PanelBuilder();
		content.childLayoutVertical();
		content.control(tabs);
		content.panel(buttons);
		panel(content);
	}

	/**
	 * A tab with its two columns, side by side with a small gap.
	 */
	private TabBuilder tab(String id, String captionKey, String[] left, String[] right) {
		PanelBuilder columns = new PanelBuilder();
		columns.childLayoutHorizontal();
		columns.panel(column(left));
		PanelBuilder gap = new PanelBuilder();
		// The two 49% columns and this 2% gap fill the tab's width.
		gap.width("2%");
		columns.panel(gap);
		columns.panel(column(right));
		TabBuilder tab = new TabBuilder(id, popup.strings.getString(captionKey));
		tab.panel(columns);
		return tab;
	}

	private PanelBuilder column(String[] rows) {
		PanelBuilder column = new PanelBuilder();
		column.width("49%");
		column.childLayoutVertical();
		// Steps two entries at a time, making one row per id and label-key pair; an empty array
		// gives an empty column.
		for (int i = 0; i < rows.length; i += 2) {
			column.panel(row(rows[i], rows[i + 1]));
		}
		return column;
	}

	/**
	 * A drop-down takes 40% of the row, a right-aligned check box 30 px at scale 1.0; the label
	 * takes the rest.
	 */
	private PanelBuilder row(String id, String labelKey) {
		PanelBuilder row = new PanelBuilder();
		row.childLayoutHorizontal();
		row.height(22*UiScale.scale + "px");
		row.marginTop(6*UiScale.scale + "px");
		TextBuilder label = new TextBuilder();
		// The star width lets the label fill whatever the cell leaves of the row.
		label.width("*");
		label.height(22*UiScale.scale + "px");
		label.paddingLeft(10*UiScale.scale + "px");
		label.font(FontManager.getInstance().getFontName());
		label.textHAlignLeft();
		label.color(Color.BLACK);
		label.text(popup.strings.getString(labelKey));
		row.text(label);
		PanelBuilder cell = new PanelBuilder();
		cell.childLayoutVertical();
		// Only ids starting with dropDown get a drop-down; every other id, checkBox or not, gets a
		// check box.
		if (id.startsWith("dropDown")) {
			cell.width("40%");
			DropDownBuilder dropDown = new DropDownBuilder(id);
			dropDown.focusable(false);
			dropDown.height(22*UiScale.scale + "px");
			cell.control(dropDown);
		} else {
			// At scale 1.0, the 20 px box aligned right in a 30 px cell keeps a 10 px space before
			// it.
			cell.width(30*UiScale.scale + "px");
			CheckboxBuilder checkBox = new CheckboxBuilder(id);
			checkBox.alignRight();
			checkBox.height(20*UiScale.scale + "px");
			checkBox.width(20*UiScale.scale + "px");
			cell.control(checkBox);
		}
		row.panel(cell);
		return row;
	}

	/**
	 * OK and Cancel, 137 by 22 at scale 1.0; only OK takes the focus.
	 */
	private ButtonBuilder button(String id, String labelKey, boolean focusable) {
		ButtonBuilder button = new ButtonBuilder(id, popup.strings.getString(labelKey));
		button.width(137*UiScale.scale + "px");
		button.height(22*UiScale.scale + "px");
		button.focusable(focusable);
		// Six scaled px on each side put 12 between OK and Cancel.
		button.marginLeft(6*UiScale.scale + "px");
		button.marginRight(6*UiScale.scale + "px");
		return button;
	}
}
