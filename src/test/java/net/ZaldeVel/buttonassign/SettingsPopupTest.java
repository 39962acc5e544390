/*
 * Opens the global settings popup, encodes the state of all its drop-downs and check boxes as one
 * string, and changes them to other values. OK must save everything and show a restart notice,
 * while Cancel and closing the window must keep the saved values. restart clears the static
 * instance fields of GameSettings and HudSettings by reflection, so the next getInstance reads the
 * files again and the test can tell saved values from values only applied in memory. Jar files put
 * in the input library folder become items of the input-system drop-down, and the chosen one is
 * written to the input-system file.
 */
package net.ZaldeVel.buttonassign;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Window;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.settings.HudSettings;

import org.junit.jupiter.api.Test;

/** Opens the global settings as their menu item would, changes the controls and presses OK or Cancel. */
class SettingsPopupTest
{
	/**
	 * Id suffixes of the drop-downs, each prefixed with "dropDown"; their order fixes the layout
	 * of the string that shown builds.
	 */
	static final String[] DROPS = { "FullscreenDisplayMode", "Antialiasing", "MaxFPS", "AnisotropyFilter", "NearFieldNumber",
			"FarFieldNumber", "HudLightness", "InputSystem", "HintMaterialIndex", "HintFontColorIndex", "ObjectZoomIndex",
			"PositionHUDZoomIndex", "HeightHUDZoomIndex" };

	/**
	 * Id suffixes of the check boxes, each prefixed with "checkBox"; a box's position here is its
	 * character in the 0/1 strings, so index 11 is ShowHints and 17 PauseOnLostFocus.
	 */
	static final String[] BOXES = { "Vsync", "SimpleSkyBox", "ShowSun", "Windsock", "UseResetAsCrash", "SmokeOwnHeli",
			"SmokeVideoHeli", "SmokeRemoteHeli", "NoSafetyZone", "OnlineCollision", "UseAmbientSound", "ShowHints",
			"ElasticBladesPitch", "ElasticBladesCyclic", "DynamicBladeNormals", "HideMouse", "DeactiveScreenSaver",
			"PauseOnLostFocus", "VBarTouch", "StartWithRunningEngine", "IgnoreCrashInRecording" };

	static SettingsPopup open() throws Exception
	{
		return onRender(() -> new SettingsPopup(host()));
	}

	/** The selected index of each drop-down, then the check boxes as 0/1. */
	static String shown(SettingsPopup p) throws Exception
	{
		return onRender(() -> {
			// Each drop-down index is followed by a comma, so everything after the last comma is
			// the check-box part.
			String v = "";
			for (String id : DROPS)
				v += p.popup.findNiftyControl("dropDown" + id, DropDown.class).getSelectedIndex() + ",";
			for (String id : BOXES)
				v += p.popup.findNiftyControl("checkBox" + id, CheckBox.class).isChecked() ? "1" : "0";
			return v;
		});
	}

	/** Selects the last item of each drop-down (or the first) and sets the check boxes to the 0/1 string. */
	static void set(SettingsPopup p, boolean last, String boxes) throws Exception
	{
		onRender(() -> {
			for (String id : DROPS)
			{
				DropDown<?> d = p.popup.findNiftyControl("dropDown" + id, DropDown.class);
				// itemCount() - 1 is the last item's index.
				d.selectItemByIndex(last ? d.itemCount() - 1 : 0);
			}
			for (int i = 0; i < BOXES.length; i++)
				p.popup.findNiftyControl("checkBox" + BOXES[i], CheckBox.class).setChecked(boxes.charAt(i) == '1');
			return null;
		});
	}

	static String flip(String boxes)
	{
		// Swaps the digits through a placeholder: "0110" becomes "1001".
		return boxes.replace('0', 'x').replace('1', '0').replace('x', '1');
	}

	/** As after a restart of the client: the next getInstance reads the settings files again. */
	static void restart() throws Exception
	{
		for (Class<?> c : new Class<?>[] { GameSettings.class, HudSettings.class })
		{
			// Each class must have a static field named instance; setting it to null drops the
			// cached singleton.
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** Reads the text of the message window on top and closes it with its OK button. */
	static String closeMessage() throws Exception
	{
		return onRender(() -> {
			Element popup = host().getNifty().getTopMostPopup();
			// The message text sits three levels below the window content, as the first child at
			// each level.
			Element text = popup.findElementById("#window-content").getChildren().get(0).getChildren().get(0).getChildren().get(0);
			// The text element is found before the OK press closes the popup, and its text is read
			// afterwards.
			popup.findNiftyControl(popup.getId() + "Ok", Button.class).activate();
			return text.getRenderer(TextRenderer.class).getOriginalText();
		});
	}

	/** Puts a jinput jar into the input library folder of the test client. */
	static void addJar(String name) throws Exception
	{
		// Makes sure the test client exists before its asset paths are asked for.
		host();
		File lib = new File(AssetHub.getInputLibraryPath());
		lib.mkdirs();
		// An empty file is enough to add an item to the input-system drop-down.
		new File(lib, name).createNewFile();
	}

	static String inputSystemFile() throws Exception
	{
		File f = new File(AssetHub.getInputSystemFile());
		// Null when no input-system file exists.
		return f.exists() ? Files.readString(f.toPath()) : null;
	}

	@Test
	void opensSavedValuesOkSavesAllCancelAndCloseKeep() throws Exception
	{
		addJar("jinput-x.jar");
		addJar("jinput.jar");
		String restartRequired = LocaleManager.getInstance().getLocalizer().getString("restartRequired");

		SettingsPopup p = open();
		// Only "default" and jinput-x.jar are offered; the jar named jinput.jar is not listed.
		assertArrayEquals(new String[] { "default", "jinput-x.jar" }, p.inputSystems);
		String before = shown(p);
		// Inverting the current boxes makes every check box change.
		String boxes = flip(before.substring(before.lastIndexOf(',') + 1));
		set(p, true, boxes);
		String expected = shown(p);
		press(p.popup, "globalButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupGlobal"));
		// OK closes the settings and shows a restart-required notice, which closeMessage
		// dismisses.
		assertEquals(restartRequired, closeMessage());
		assertFalse(NiftyManager.getInstance().isActive());
		assertEquals("jinput-x.jar", inputSystemFile());
		// The pause-on-lost-focus choice reaches the host straight away.
		assertEquals(boxes.charAt(17) == '1', host().isPauseOnLostFocus());

		restart();
		GameSettings g = GameSettings.getInstance();
		// The last item of each drop-down is stored as antialiasing 16, no frame limit (0),
		// anisotropy index 4 giving 16, and HUD lightness 3.
		assertEquals(16, g.getAntialiasing());
		assertEquals(0, g.getMaxFps());
		assertEquals(4, g.getAnisotropyIndex());
		assertEquals(16, g.getAnisotropy());
		assertEquals(3, HudSettings.getInstance().getHudLightness());
		assertEquals(boxes.charAt(11) == '1', HudSettings.getInstance().isShowHints());
		assertEquals(g.getHeightHudZoomLevels().length - 1, g.getHeightHudZoomIndex());
		SettingsPopup q = open();
		assertEquals(expected, shown(q));
		set(q, false, flip(boxes));
		press(q.popup, "globalButtonCancel");
		assertFalse(NiftyManager.getInstance().isActive());

		SettingsPopup r = open();
		assertEquals(expected, shown(r));
		set(r, false, flip(boxes));
		// Closing the window must keep the saved values just like Cancel.
		onRender(() -> { r.popup.findNiftyControl("windowGlobal", Window.class).closeWindow(); return null; });
		assertFalse(NiftyManager.getInstance().isActive());
		restart();
		assertEquals(expected, shown(open()));
		assertEquals("jinput-x.jar", inputSystemFile());
		assertEquals(boxes.charAt(17) == '1', host().isPauseOnLostFocus());
		// Unregisters the popup that the last open() left on the screen.
		NiftyManager.getInstance().unregister("popupGlobal");
	}

	@Test
	void reopenedDialogHandlesEachClickOnce() throws Exception
	{
		addJar("jinput-x.jar");
		// With the file naming the jar, the drop-down opens on item 1.
		Files.writeString(new File(AssetHub.getInputSystemFile()).toPath(), "jinput-x.jar");

		// The popup is opened and left twice, once by Cancel and once by closing the window,
		// before the third open.
		press(open().popup, "globalButtonCancel");
		SettingsPopup p = open();
		onRender(() -> { p.popup.findNiftyControl("windowGlobal", Window.class).closeWindow(); return null; });
		SettingsPopup q = open();
		// One subscriber after the reopenings, so OK is handled once.
		assertEquals(1, host().getNifty().getEventService().getSubscribers("globalButtonOk").size());
		// "default" needs no file: OK deletes it.
		onRender(() -> {
			assertEquals(1, q.popup.findNiftyControl("dropDownInputSystem", DropDown.class).getSelectedIndex());
			q.popup.findNiftyControl("dropDownInputSystem", DropDown.class).selectItemByIndex(0);
			return null;
		});
		press(q.popup, "globalButtonOk");
		assertNull(inputSystemFile());
		// One restart notice only: once it is closed, no popup is left.
		closeMessage();
		assertFalse(NiftyManager.getInstance().isActive());
	}
}
