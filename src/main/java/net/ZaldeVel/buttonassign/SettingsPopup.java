/*
 * Shows a settings popup whose controls mirror GameSettings, HudSettings, the application's pause
 * flag and a small file that names the chosen input system. The constructor finds the jinput jars
 * to offer, builds the popup and window, registers with NiftyManager, fills the drop-downs,
 * subscribes the button and window listeners, and then selects the stored values in the controls.
 * The order is fixed: drop-downs must be filled before loadSettings selects items by index.
 * applySettings reads the controls back, writes or deletes the input system file, passes every
 * value to GameSettings in one call, closes the popup and shows a restart message. The item order
 * in fillDropDowns is the index mapping that loadSettings and applySettings both depend on.
 */
package net.ZaldeVel.buttonassign;

import com.jme3.asset.plugins.FileLocator;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.TabGroup;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.display.DisplayModes;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.settings.HudSettings;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The popup for all global settings.
 */
public final class SettingsPopup extends PopupBase {
	
	/**
	 * Reference to the menu screen.
	 */
	private Screen screen;
	
	/**
	 * Reference to the nifty instance.
	 */
	private Nifty nifty;

	/**
	 * The application.
	 */
	GuiHost app;

	/**
	 * The currently configured input system.
	 */
	String inputSystem;

	/**
	 * The names of all available input systems, "default" first.
	 */
	String[] inputSystems = new String[0];
	
	/**
	 * The language strings.
	 */
	Localizer strings;

	/**
	 * Listens to the click events of the ok and cancel buttons.
	 */
	private EventTopicSubscriber buttonListener;

	/**
	 * Listens to the close event of the window.
	 */
	private EventTopicSubscriber windowListener;
	
	/**
	 * Root element of the popup. It is null until the constructor creates it, and every control
	 * lookup in this class goes through it.
	 */
	Element popup = null;

	
	/**
	 * Guard for applySettings. It is set before any work is done, so calls after the first one do
	 * nothing.
	 */
	boolean applied = false;

	/**
	 * Constructs the settings popup.
	 */
	 
	public SettingsPopup(GuiHost app) {
		// Every size argument is 700 or 458 scaled by UiScale.scale. With a scale of 1.5, for
		// example, they become 1050 and 687.
		super((700)*UiScale.scale, (458)*UiScale.scale, (700)*UiScale.scale, (700)*UiScale.scale, 
				(458)*UiScale.scale, (458)*UiScale.scale, "popupGlobal");
		
		// The application supplies the screen, the Nifty instance and the asset manager, and later
		// takes the pause-on-lost-focus flag.
		this.app = app;

		this.screen = app.getScreen();
		this.nifty = app.getNifty();
		this.strings = LocaleManager.getInstance().getLocalizer();
		
       	// The list starts with "default", so index 0 of inputSystems and of the input system
       	// drop-down is always the default. applySettings relies on this when it deletes the config
       	// file.
       	Vector<String> local;
    	local = new Vector<String>();
    	local.add("default");
    	
    	File files;
		// If the library path is missing or is not a directory, the list holds only "default".
		if ((files = new File(AssetHub.getInputLibraryPath()))
				.exists()) {
			if (files.isDirectory()) {
				File[] listFiles;
				listFiles = files.listFiles();
				for (int c = 0; c < listFiles.length; c++) {
					files = listFiles[c];
					String name;
					name = files.getName();
            		
					// The prefix and suffix checks are case-sensitive, but the exclusion ignores
					// case. "jinput-raw.jar" is accepted, while "jinput.jar", "JINPUT.JAR" and
					// "JInput-raw.jar" are not.
					if (name.startsWith("jinput") && name.endsWith(".jar") && !name.equalsIgnoreCase("jinput.jar")) {
						local.add(name);
					}
					
				}
			}
		}
		
		// Passing the empty array makes toArray return a new array sized to the list. The jars
		// keep the order listFiles returned them in.
		inputSystems = local.toArray(inputSystems);
    	
    	
		// The file locator for the asset path is registered only while the popup and window are
		// built, and is unregistered again at the end of this block.
		app.getAssetManager().registerLocator(AssetHub.getAssetPath(), FileLocator.class);
		if (popup == null) {
			// The popup is first registered as a template under the id plus "Builder", then
			// created from that template with the plain popup id.
			PopupBuilder popupBuilder = new PopupBuilder(this.getPopupId() + "Builder");
			
			popupBuilder.childLayoutAbsolute();
			
			popupBuilder.registerPopup(this.nifty);
			
			popup = this.nifty.createPopupWithId(this.getPopupId() + "Builder", this.getPopupId());
			
		}
		
		if (this.window == null) {
			// The window gets a localized title and is built inside the popup element created
			// above. The listener below subscribes to its id "windowGlobal".
			SettingsWindowBuilder windowBuilder = new SettingsWindowBuilder(this, "windowGlobal", this.strings.getString("globalSettings"));
			this.window = windowBuilder.build(this.nifty, this.screen, popup);
		}

		app.getAssetManager().unregisterLocator(AssetHub.getAssetPath(), FileLocator.class);
		

		// The popup is registered with the manager before the listeners subscribe. close
		// closes it through the manager by this id.
		NiftyManager.getInstance().register(screen, getPopupId(), this);
			
		// Adds the items before loadSettings runs, because selectItemByIndex only works on items
		// that already exist.
		this.fillDropDowns();
		
		// One button listener serves both the cancel and the ok button. The window listener
		// handles the window's close event.
		this.buttonListener = new SettingsButtonListener(this);
		this.windowListener = new WindowClosedListener(this);
		
		this.nifty.subscribe(this.screen, "globalButtonCancel", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "globalButtonOk", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "windowGlobal", WindowClosedEvent.class, this.windowListener);
	
		// Each new popup opens on its first tab.
		TabGroup tabGroup = popup.findNiftyControl("globalTabGroup", TabGroup.class);
		tabGroup.setSelectedTabIndex(0);
		
		this.setDefaultButton("globalButtonOk");
		
		// Runs last, once every control exists and holds its items.
		this.loadSettings();
	}

	/**
	 * Loads the settings into the gui elements.
	 */
	private void loadSettings() {
		// value is reused for anti-aliasing, max FPS and the display mode, in that order.
		int value;
		int index;
		
		value = GameSettings.getInstance().getAntialiasing();
	
		// Maps a sample count to the position in the drop-down. For example, 4 gives index 2
		// ("x4"). Zero or any unlisted count, such as 3, falls back to index 0 ("Off"). This is
		// the inverse of the 1 << index step in applySettings.
		index = 0;
		switch (value) {
		case 2:
			index = 1;
			break;
		case 4:
			index = 2;
			break;
		case 8:
			index = 3;
			break;
		case 16:
			index = 4;
			break;
		}
		
		DropDown<String> antiAliasingDropDown;
		antiAliasingDropDown = this.popup.findNiftyControl("dropDownAntialiasing", DropDown.class);
		antiAliasingDropDown.selectItemByIndex(index);
		
		value = GameSettings.getInstance().getMaxFps();

		// The default is index 10, "unlimited". Any value not listed, such as 0 or 120, therefore
		// shows as unlimited.
		index = 10;
		switch (value) {
		case 25:
			index = 0;
			break;
		case 30:
			index = 1;
			break;
		case 50:
			index = 2;
			break;
		case 60:
			index = 3;
			break;
		case 75:
			index = 4;
			break;
		case 100:
			index = 5;
			break;
		case 150:
			index = 6;
			break;
		case 200:
			index = 7;
			break;
		case 250:
			index = 8;
			break;
		case 300:
			index = 9;
			break;
		}
		
		DropDown<String> maxFPSDropDown;
		maxFPSDropDown = this.popup.findNiftyControl("dropDownMaxFPS", DropDown.class);
		maxFPSDropDown.selectItemByIndex(index);

		DropDown<String> anisotropicDropDown;
		anisotropicDropDown = this.popup.findNiftyControl("dropDownAnisotropyFilter", DropDown.class);
		// Anisotropy, near field and far field are stored as drop-down indices and are selected
		// directly.
		anisotropicDropDown.selectItemByIndex(GameSettings.getInstance().getAnisotropyIndex());
		
		DropDown<String> nearFieldDropDown;
		nearFieldDropDown = this.popup.findNiftyControl("dropDownNearFieldNumber", DropDown.class);
		nearFieldDropDown.selectItemByIndex(GameSettings.getInstance().getNearFieldIndex());
				
		DropDown<String> farFieldDropDown;
		farFieldDropDown = this.popup.findNiftyControl("dropDownFarFieldNumber", DropDown.class);
		farFieldDropDown.selectItemByIndex(GameSettings.getInstance().getFarFieldIndex());
		
		DropDown<String> hudLightnessDropDown;
		hudLightnessDropDown = this.popup.findNiftyControl("dropDownHudLightness", DropDown.class);
		// The stored lightness is an index, so 0 selects the item "1".
		hudLightnessDropDown.selectItemByIndex(HudSettings.getInstance().getHudLightness());
		
		value = GameSettings.getInstance().getDisplayModeIndex();
		
		// A negative stored index means no mode has been chosen, so the current display mode is
		// used instead.
		if (value < 0) {
			value = DisplayModes.getInstance().getCurrentModeIndex();
		}
		
		// Clamps the index into the range 0 to modeCount - 1. A stored 12 with 8 modes becomes 7.
		// With no modes, the value becomes -1 and is then raised to 0.
		int modeCount = DisplayModes.getInstance().getModeCount();
		if (value >= modeCount) {
			value = modeCount - 1;
		}
		
		if (value < 0) {
			value = 0;
		}
	
		DropDown<String> fullscreenModeDropDown;
		fullscreenModeDropDown = this.popup.findNiftyControl("dropDownFullscreenDisplayMode", DropDown.class);
		fullscreenModeDropDown.selectItemByIndex(value);
		
	
		// Reads the input system file one byte at a time and casts each byte to a char. The whole
		// content, including any whitespace, becomes inputSystem.
		FileInputStream fis = null;
		File f = new File(AssetHub.getInputSystemFile());
		
		if (f.exists() == true) {
			try {
				
				fis = new FileInputStream(f);
				
				int i;
				inputSystem = "";
				while ( (i = fis.read()) != -1 ) {
					inputSystem += (char) i;
				}
				
			} catch (IOException e) {
				// If reading fails partway, any partial text is dropped and the default is
				// assumed.
				inputSystem = "default";
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						
					}
				}
			}
		} else {
			// A missing file means the default input system.
			inputSystem = "default";
		}
		
		DropDown<String> inputSystemDropDown = this.popup.findNiftyControl("dropDownInputSystem", DropDown.class);
		// Selects the first entry that equals the stored name, ignoring case. If nothing matches,
		// this loop leaves the drop-down selection unchanged.
		for (int c = 0; c < inputSystems.length; c++) {
			if (inputSystems[c].equalsIgnoreCase(inputSystem)) {
				inputSystemDropDown.selectItemByIndex(c);
				break;
			}	
		}
		
		CheckBox checkVSync;
		checkVSync = this.popup.findNiftyControl("checkBoxVsync", CheckBox.class);
		checkVSync.setChecked(GameSettings.getInstance().isVsync());
		
		CheckBox checkBoxSimpleSkyBox;
		checkBoxSimpleSkyBox = this.popup.findNiftyControl("checkBoxSimpleSkyBox", CheckBox.class);
		checkBoxSimpleSkyBox.setChecked(GameSettings.getInstance().isSimpleSkyBox());
		
		CheckBox checkBoxShowSun;
		checkBoxShowSun = this.popup.findNiftyControl("checkBoxShowSun", CheckBox.class);
		checkBoxShowSun.setChecked(GameSettings.getInstance().isShowSun());
	
		CheckBox checkBoxWindsock;
		checkBoxWindsock = this.popup.findNiftyControl("checkBoxWindsock", CheckBox.class);
		checkBoxWindsock.setChecked(GameSettings.getInstance().isWindsock());
		
		CheckBox checkBoxUseResetAsCrash;
		checkBoxUseResetAsCrash = this.popup.findNiftyControl("checkBoxUseResetAsCrash", CheckBox.class);
		checkBoxUseResetAsCrash.setChecked(GameSettings.getInstance().isUseResetAsCrash());
		
		CheckBox checkBoxSmokeOwnHeli;
		checkBoxSmokeOwnHeli = this.popup.findNiftyControl("checkBoxSmokeOwnHeli", CheckBox.class);
		checkBoxSmokeOwnHeli.setChecked(GameSettings.getInstance().isSmokeOwnHeli());
		
		CheckBox checkBoxSmokeVideoHeli;
		checkBoxSmokeVideoHeli = this.popup.findNiftyControl("checkBoxSmokeVideoHeli", CheckBox.class);
		checkBoxSmokeVideoHeli.setChecked(GameSettings.getInstance().isSmokeVideoHeli());
		
		CheckBox checkBoxSmokeRemoteHeli;
		checkBoxSmokeRemoteHeli = this.popup.findNiftyControl("checkBoxSmokeRemoteHeli", CheckBox.class);
		checkBoxSmokeRemoteHeli.setChecked(GameSettings.getInstance().isSmokeRemoteHeli());
		
		CheckBox checkBoxSafetyZone;
		checkBoxSafetyZone = this.popup.findNiftyControl("checkBoxNoSafetyZone", CheckBox.class);
		checkBoxSafetyZone.setChecked(GameSettings.getInstance().isNoSafetyZone());
		
		CheckBox checkBoxOnlineCollision;
		checkBoxOnlineCollision = this.popup.findNiftyControl("checkBoxOnlineCollision", CheckBox.class);
		checkBoxOnlineCollision.setChecked(GameSettings.getInstance().isOnlineCollision());
		
		CheckBox checkBoxUseAmbientSound;
		checkBoxUseAmbientSound = this.popup.findNiftyControl("checkBoxUseAmbientSound", CheckBox.class);
		checkBoxUseAmbientSound.setChecked(GameSettings.getInstance().isUseAmbientSound());
		
		CheckBox checkBoxShowHints;
		checkBoxShowHints = this.popup.findNiftyControl("checkBoxShowHints", CheckBox.class);
		checkBoxShowHints.setChecked(HudSettings.getInstance().isShowHints());
		
		CheckBox checkBoxElasticBladesPitch;
		checkBoxElasticBladesPitch = this.popup.findNiftyControl("checkBoxElasticBladesPitch", CheckBox.class);
		checkBoxElasticBladesPitch.setChecked(GameSettings.getInstance().isElasticBladesPitch());
	
		CheckBox checkBoxElasticBladesCyclic;
		checkBoxElasticBladesCyclic = this.popup.findNiftyControl("checkBoxElasticBladesCyclic", CheckBox.class);
		checkBoxElasticBladesCyclic.setChecked(GameSettings.getInstance().isElasticBladesCyclic());
	
		CheckBox checkBoxDynamicBladeNormals;
		checkBoxDynamicBladeNormals = this.popup.findNiftyControl("checkBoxDynamicBladeNormals", CheckBox.class);
		checkBoxDynamicBladeNormals.setChecked(GameSettings.getInstance().isDynamicBladeNormals());

		CheckBox checkBoxHideMouse;
		checkBoxHideMouse = this.popup.findNiftyControl("checkBoxHideMouse", CheckBox.class);
		checkBoxHideMouse.setChecked(GameSettings.getInstance().isHideMouse());
		
		CheckBox checkBoxDeactiveScreenSaver;
		checkBoxDeactiveScreenSaver = this.popup.findNiftyControl("checkBoxDeactiveScreenSaver", CheckBox.class);
		checkBoxDeactiveScreenSaver.setChecked(GameSettings.getInstance().isDeactivateScreenSaver());
		
		CheckBox checkBoxPauseOnLostFocus;
		checkBoxPauseOnLostFocus = this.popup.findNiftyControl("checkBoxPauseOnLostFocus", CheckBox.class);
		// This flag comes from the application, not from GameSettings. applySettings writes it
		// back to the application in the same way.
		checkBoxPauseOnLostFocus.setChecked(app.isPauseOnLostFocus());
		
		CheckBox checkVBarTouch;
		checkVBarTouch = this.popup.findNiftyControl("checkBoxVBarTouch", CheckBox.class);
		checkVBarTouch.setChecked(GameSettings.getInstance().isVBarTouch());
		
		CheckBox checkBoxStartWithRunningEngine;
		checkBoxStartWithRunningEngine = this.popup.findNiftyControl("checkBoxStartWithRunningEngine", CheckBox.class);
		checkBoxStartWithRunningEngine.setChecked(GameSettings.getInstance().isStartWithRunningEngine());
		
		CheckBox checkBoxIgnoreCrashInRecording; 
		checkBoxIgnoreCrashInRecording = this.popup.findNiftyControl("checkBoxIgnoreCrashInRecording", CheckBox.class);
		checkBoxIgnoreCrashInRecording.setChecked(GameSettings.getInstance().isIgnoreCrashInRecording());
		
		DropDown<String> hintMatIndex;
		hintMatIndex = this.popup.findNiftyControl("dropDownHintMaterialIndex", DropDown.class);
		// The hint, object zoom and HUD zoom drop-downs also store indices. Their item order comes
		// from fillDropDowns.
		hintMatIndex.selectItemByIndex((GameSettings.getInstance().getHintMaterialIndex()));
	
		DropDown<String> hintColIndex;
		hintColIndex = this.popup.findNiftyControl("dropDownHintFontColorIndex", DropDown.class);
		hintColIndex.selectItemByIndex((GameSettings.getInstance().getHintFontColorIndex()));
	
		DropDown<String> objIndex;
		objIndex = this.popup.findNiftyControl("dropDownObjectZoomIndex", DropDown.class);
		objIndex.selectItemByIndex((GameSettings.getInstance().getObjectZoomIndex()));
	
		DropDown<String> posiIndex;
		posiIndex = this.popup.findNiftyControl("dropDownPositionHUDZoomIndex", DropDown.class);
		posiIndex.selectItemByIndex((GameSettings.getInstance().getPositionHudZoomIndex()));
	
		DropDown<String> hgtIndex;
		hgtIndex = this.popup.findNiftyControl("dropDownHeightHUDZoomIndex", DropDown.class);
		hgtIndex.selectItemByIndex((GameSettings.getInstance().getHeightHudZoomIndex()));
		
	}

	/**
	 * Fills all drop down elements with items.
	 */
	private void fillDropDowns() {
		// Five items, at indices 0 to 4. Index i other than 0 stands for 1 << i samples, so index
		// 3 is "x8" and means 8 samples.
		String[] strings = new String[5];
		strings[0] = "Off";
		strings[1] = "x2";
		strings[2] = "x4";
		strings[3] = "x8";
		strings[4] = "x16";
		
		DropDown<String> antiAliasingDropDown;
		antiAliasingDropDown = this.popup.findNiftyControl("dropDownAntialiasing", DropDown.class);
		
		for (int i = 0; i < strings.length; i++) {
			antiAliasingDropDown.addItem(strings[i]);
		}
		
		
		// Eleven items. Index 10, "unlimited", is handled specially in applySettings. Every other
		// item is parsed with Integer.parseInt, so it must be plain integer text.
		strings = new String[11];
		strings[0] = "25";
		strings[1] = "30";
		strings[2] = "50";
		strings[3] = "60";
		strings[4] = "75";
		strings[5] = "100";
		strings[6] = "150";
		strings[7] = "200";
		strings[8] = "250";
		strings[9] = "300";
		strings[10] = "unlimited";
		
		DropDown<String> maxFPSDropDown;
		maxFPSDropDown = this.popup.findNiftyControl("dropDownMaxFPS", DropDown.class);
		
		for (int i = 0; i < strings.length; i++) {
			maxFPSDropDown.addItem(strings[i]);
		}
		
		// The order of the mode names defines the display mode index that is stored and later
		// selected.
		String[] strings2 = DisplayModes.getInstance().getModeNames();
		DropDown<String> fullscreenModeDropDown;
		fullscreenModeDropDown = this.popup.findNiftyControl("dropDownFullscreenDisplayMode", DropDown.class);
			
		for (int i = 0; i < strings2.length; i++) {
			fullscreenModeDropDown.addItem(strings2[i]);
		}
		
		DropDown<String> anisotropicDropDown;
		anisotropicDropDown = this.popup.findNiftyControl("dropDownAnisotropyFilter", DropDown.class);
		// Five anisotropy items. Only the selected index is stored, so inserting an item here
		// shifts the meaning of every stored value.
		anisotropicDropDown.addItem("none");
		
		
		anisotropicDropDown.addItem("x2");
		anisotropicDropDown.addItem("x4");
		anisotropicDropDown.addItem("x8");
		anisotropicDropDown.addItem("x16");
		
		DropDown<String> inputSystemDropDown = this.popup.findNiftyControl("dropDownInputSystem", DropDown.class);
		
		// Same order as inputSystems, so a drop-down index can be used directly as an array index
		// in applySettings.
		for (int i = 0; i < inputSystems.length; i++) {
			inputSystemDropDown.addItem(inputSystems[i]);
		}
		
		DropDown<String> nearFieldDropDown = this.popup.findNiftyControl("dropDownNearFieldNumber", DropDown.class);
			
		float[] infos = GameSettings.getInstance().getNearFieldDistances();
		
		for (int i = 0; i < infos.length; i++) {
			// A float is concatenated as text, so 50 shows as "50.0m". Only the index is stored.
			nearFieldDropDown.addItem(infos[i]+"m");
		}
		
		DropDown<String> farFieldDropDown = this.popup.findNiftyControl("dropDownFarFieldNumber", DropDown.class);
		
		infos = GameSettings.getInstance().getFarFieldDistances();
		
		for (int i = 0; i < infos.length; i++) {
			farFieldDropDown.addItem(infos[i]+"m");
		}
		
		
		DropDown<String> hudLightnessDropDown;
		hudLightnessDropDown = this.popup.findNiftyControl("dropDownHudLightness", DropDown.class); 
		// Four lightness levels. The stored value is the index, one less than the label.
		hudLightnessDropDown.addItem("1");
		hudLightnessDropDown.addItem("2");
		hudLightnessDropDown.addItem("3");	
		hudLightnessDropDown.addItem("4");
		
		DropDown<String> hintMatIndex;
		hintMatIndex = this.popup.findNiftyControl("dropDownHintMaterialIndex", DropDown.class); 
		// The labels are localized, but only their position is stored, so this order is the hint
		// material encoding.
		hintMatIndex.addItem(this.strings.getString("colorTransparent"));
		hintMatIndex.addItem(this.strings.getString("colorGray"));
		hintMatIndex.addItem(this.strings.getString("colorBlack"));
		hintMatIndex.addItem(this.strings.getString("colorWhite"));
	
		DropDown<String> hintColIndex;
		hintColIndex = this.popup.findNiftyControl("dropDownHintFontColorIndex", DropDown.class); 
		// Index 0 is white and index 1 is black in the stored hint font color.
		hintColIndex.addItem(this.strings.getString("colorWhite"));
		hintColIndex.addItem(this.strings.getString("colorBlack"));
	
		DropDown<String> objIndex;
		objIndex = this.popup.findNiftyControl("dropDownObjectZoomIndex", DropDown.class); 
		// Zoom levels are shown as plain integers. The selected index is stored, not the level
		// itself.
		int[] zoomLevels = GameSettings.getInstance().getObjectZoomLevels();
		for (int c = 0; c < zoomLevels.length; c++) {
			objIndex.addItem((zoomLevels[c])+"");
		}
		
		DropDown<String> posiIndex;
		posiIndex = this.popup.findNiftyControl("dropDownPositionHUDZoomIndex", DropDown.class);
		zoomLevels = GameSettings.getInstance().getPositionHudZoomLevels();
		for (int c = 0; c < zoomLevels.length; c++) {
			posiIndex.addItem((zoomLevels[c])+"");
		}
	
		DropDown<String> hgtIndex;
		hgtIndex = this.popup.findNiftyControl("dropDownHeightHUDZoomIndex", DropDown.class); 
		zoomLevels = GameSettings.getInstance().getHeightHudZoomLevels();
		for (int c = 0; c < zoomLevels.length; c++) {
			hgtIndex.addItem((zoomLevels[c])+"");
		}
		

	}

	@Override
	public final void close() {
		// Unregisters the popup from NiftyManager under the same popup id the constructor
		// registered it with.
		NiftyManager.getInstance().unregister(this.getPopupId());
	}

	/**
	 * Hides the given popup.
	 */
	static void close(SettingsPopup settingsPopup) {
		// Static entry point that forwards to the instance close.
		settingsPopup.close();
	}

	/**
	 * Stores the values of the gui elements in the settings, closes the
	 * popup and tells the user that a restart is required. Runs only once.
	 */
	static void applySettings(SettingsPopup settingsPopup) {
		// Only the first call does any work. Later calls, from either button for example, return
		// without changes.
		if (!settingsPopup.applied) {
			settingsPopup.applied = true;

			DropDown<String> antiAliasingDropDown;
			antiAliasingDropDown = settingsPopup.popup.findNiftyControl("dropDownAntialiasing", DropDown.class);
			// index 0 means off, otherwise the number of samples is a power of two
			int antiAliasing = 1 << antiAliasingDropDown.getSelectedIndex();
			// Index 0 gives 1 << 0 = 1, which is turned into 0 for off. Index 4 gives 16 samples.
			if (antiAliasing == 1) {
				antiAliasing = 0;
			}

			DropDown<String> maxFPSDropDown;
			maxFPSDropDown = settingsPopup.popup.findNiftyControl("dropDownMaxFPS", DropDown.class);
			// the last entry means unlimited
			int maxFPS = 0;
			// An unlimited selection stores 0, and loadSettings maps 0 back to index 10. Any other
			// item's text is parsed, so "75" becomes 75.
			if (maxFPSDropDown.getSelectedIndex() != 10) {
				maxFPS = Integer.parseInt(maxFPSDropDown.getSelection().toString());
			}

			DropDown<String> fullscreenModeDropDown;
			fullscreenModeDropDown = settingsPopup.popup.findNiftyControl("dropDownFullscreenDisplayMode", DropDown.class);
			// Matches the order of getModeNames, which is the same order loadSettings selects
			// from.
			int displayMode = fullscreenModeDropDown.getSelectedIndex();

			DropDown<String> anisotropicDropDown;
			anisotropicDropDown = settingsPopup.popup.findNiftyControl("dropDownAnisotropyFilter", DropDown.class);
			int anisotropy = anisotropicDropDown.getSelectedIndex();

			CheckBox checkVSync;
			checkVSync = settingsPopup.popup.findNiftyControl("checkBoxVsync", CheckBox.class);
			boolean vsync = checkVSync.isChecked();

			CheckBox checkBoxSimpleSkyBox;
			checkBoxSimpleSkyBox = settingsPopup.popup.findNiftyControl("checkBoxSimpleSkyBox", CheckBox.class);
			boolean simpleSkyBox = checkBoxSimpleSkyBox.isChecked();

			DropDown<String> nearFieldDropDown;
			nearFieldDropDown = settingsPopup.popup.findNiftyControl("dropDownNearFieldNumber", DropDown.class);
			int nearField = nearFieldDropDown.getSelectedIndex();

			DropDown<String> farFieldDropDown;
			farFieldDropDown = settingsPopup.popup.findNiftyControl("dropDownFarFieldNumber", DropDown.class);
			int farField = farFieldDropDown.getSelectedIndex();

			CheckBox checkBoxShowSun;
			checkBoxShowSun = settingsPopup.popup.findNiftyControl("checkBoxShowSun", CheckBox.class);
			boolean showSun = checkBoxShowSun.isChecked();

			CheckBox checkBoxWindsock;
			checkBoxWindsock = settingsPopup.popup.findNiftyControl("checkBoxWindsock", CheckBox.class);
			boolean windsock = checkBoxWindsock.isChecked();

			CheckBox checkBoxUseResetAsCrash;
			checkBoxUseResetAsCrash = settingsPopup.popup.findNiftyControl("checkBoxUseResetAsCrash", CheckBox.class);
			boolean useResetAsCrash = checkBoxUseResetAsCrash.isChecked();

			CheckBox checkBoxSmokeOwnHeli;
			checkBoxSmokeOwnHeli = settingsPopup.popup.findNiftyControl("checkBoxSmokeOwnHeli", CheckBox.class);
			boolean smokeOwnHeli = checkBoxSmokeOwnHeli.isChecked();

			CheckBox checkBoxSmokeVideoHeli;
			checkBoxSmokeVideoHeli = settingsPopup.popup.findNiftyControl("checkBoxSmokeVideoHeli", CheckBox.class);
			boolean smokeVideoHeli = checkBoxSmokeVideoHeli.isChecked();

			CheckBox checkBoxSmokeRemoteHeli;
			checkBoxSmokeRemoteHeli = settingsPopup.popup.findNiftyControl("checkBoxSmokeRemoteHeli", CheckBox.class);
			boolean smokeRemoteHeli = checkBoxSmokeRemoteHeli.isChecked();

			CheckBox checkBoxSafetyZone;
			checkBoxSafetyZone = settingsPopup.popup.findNiftyControl("checkBoxNoSafetyZone", CheckBox.class);
			boolean noSafetyZone = checkBoxSafetyZone.isChecked();

			CheckBox checkBoxOnlineCollision;
			checkBoxOnlineCollision = settingsPopup.popup.findNiftyControl("checkBoxOnlineCollision", CheckBox.class);
			boolean onlineCollision = checkBoxOnlineCollision.isChecked();

			CheckBox checkBoxUseAmbientSound;
			checkBoxUseAmbientSound = settingsPopup.popup.findNiftyControl("checkBoxUseAmbientSound", CheckBox.class);
			boolean useAmbientSound = checkBoxUseAmbientSound.isChecked();

			CheckBox checkBoxElasticBladesPitch;
			checkBoxElasticBladesPitch = settingsPopup.popup.findNiftyControl("checkBoxElasticBladesPitch", CheckBox.class);
			boolean elasticBladesPitch = checkBoxElasticBladesPitch.isChecked();

			CheckBox checkBoxElasticBladesCyclic;
			checkBoxElasticBladesCyclic = settingsPopup.popup.findNiftyControl("checkBoxElasticBladesCyclic", CheckBox.class);
			boolean elasticBladesCyclic = checkBoxElasticBladesCyclic.isChecked();

			CheckBox checkBoxDynamicBladeNormals;
			checkBoxDynamicBladeNormals = settingsPopup.popup.findNiftyControl("checkBoxDynamicBladeNormals", CheckBox.class);
			boolean dynamicBladeNormals = checkBoxDynamicBladeNormals.isChecked();

			CheckBox checkBoxHideMouse;
			checkBoxHideMouse = settingsPopup.popup.findNiftyControl("checkBoxHideMouse", CheckBox.class);
			boolean hideMouse = checkBoxHideMouse.isChecked();

			CheckBox checkBoxDeactiveScreenSaver;
			checkBoxDeactiveScreenSaver = settingsPopup.popup.findNiftyControl("checkBoxDeactiveScreenSaver", CheckBox.class);
			boolean deactivateScreenSaver = checkBoxDeactiveScreenSaver.isChecked();

			CheckBox checkBoxPauseOnLostFocus;
			checkBoxPauseOnLostFocus = settingsPopup.popup.findNiftyControl("checkBoxPauseOnLostFocus", CheckBox.class);
			boolean pauseOnLostFocus = checkBoxPauseOnLostFocus.isChecked();

			CheckBox checkBoxStartWithRunningEngine;
			checkBoxStartWithRunningEngine = settingsPopup.popup.findNiftyControl("checkBoxStartWithRunningEngine", CheckBox.class);
			boolean startWithRunningEngine = checkBoxStartWithRunningEngine.isChecked();

			CheckBox checkBoxIgnoreCrashInRecording;
			checkBoxIgnoreCrashInRecording = settingsPopup.popup.findNiftyControl("checkBoxIgnoreCrashInRecording", CheckBox.class);
			boolean ignoreCrashInRecording = checkBoxIgnoreCrashInRecording.isChecked();

			CheckBox checkVBarTouch;
			checkVBarTouch = settingsPopup.popup.findNiftyControl("checkBoxVBarTouch", CheckBox.class);
			boolean vBarTouch = checkVBarTouch.isChecked();

			CheckBox checkBoxShowHints;
			checkBoxShowHints = settingsPopup.popup.findNiftyControl("checkBoxShowHints", CheckBox.class);
			// The hint flag and HUD lightness go straight to HudSettings rather than through
			// setSettings.
			HudSettings.getInstance().setShowHints(checkBoxShowHints.isChecked());

			DropDown<String> hudLightnessDropDown;
			hudLightnessDropDown = settingsPopup.popup.findNiftyControl("dropDownHudLightness", DropDown.class);
			HudSettings.getInstance().setHudLightness(hudLightnessDropDown.getSelectedIndex());

			DropDown<String> inputSystemDropDown;
			inputSystemDropDown = settingsPopup.popup.findNiftyControl("dropDownInputSystem", DropDown.class);
			String selection = inputSystemDropDown.getSelection();
			// The file is only touched when the selection differs, ignoring case, from the value
			// loadSettings read.
			if (!selection.equalsIgnoreCase(settingsPopup.inputSystem)) {
				int index = inputSystemDropDown.getSelectedIndex();
				// Index 0 is the "default" entry added first in the constructor.
				if (index == 0) {
					// the default input system needs no config file
					File f = new File(AssetHub.getInputSystemFile());
					if (f.exists()) {
						f.delete();
					}
				} else {
					try {
						File f = new File(AssetHub.getInputSystemFile());
						PrintWriter writer = new PrintWriter(f);
						// Writes the jar name with no line break, because loadSettings reads the
						// file back as a single exact string.
						writer.print(settingsPopup.inputSystems[index]);
						writer.close();
					} catch (Exception e) {
						// A write failure is only logged, and the remaining settings are still
						// applied.
						ErrorLog.getInstance().log("Could not save " + AssetHub.getInputSystemFile() + ": " + e.getMessage());
					}
				}
			}

			DropDown<String> hintMatIndex;
			hintMatIndex = settingsPopup.popup.findNiftyControl("dropDownHintMaterialIndex", DropDown.class);
			int hintMaterial = hintMatIndex.getSelectedIndex();

			DropDown<String> hintColIndex;
			hintColIndex = settingsPopup.popup.findNiftyControl("dropDownHintFontColorIndex", DropDown.class);
			int hintFontColor = hintColIndex.getSelectedIndex();

			DropDown<String> objIndex;
			objIndex = settingsPopup.popup.findNiftyControl("dropDownObjectZoomIndex", DropDown.class);
			int objectZoom = objIndex.getSelectedIndex();

			DropDown<String> posiIndex;
			posiIndex = settingsPopup.popup.findNiftyControl("dropDownPositionHUDZoomIndex", DropDown.class);
			int positionHudZoom = posiIndex.getSelectedIndex();

			DropDown<String> hgtIndex;
			hgtIndex = settingsPopup.popup.findNiftyControl("dropDownHeightHUDZoomIndex", DropDown.class);
			int heightHudZoom = hgtIndex.getSelectedIndex();

			// Every value is passed in one call, so the argument order must match the parameter
			// order of setSettings exactly.
			GameSettings.getInstance().setSettings(antiAliasing, vsync, maxFPS, showSun, windsock, useResetAsCrash,
					smokeOwnHeli, smokeVideoHeli, smokeRemoteHeli, noSafetyZone, onlineCollision, useAmbientSound,
					elasticBladesPitch, elasticBladesCyclic, dynamicBladeNormals, hideMouse, deactivateScreenSaver,
					displayMode, startWithRunningEngine, anisotropy, nearField, farField, simpleSkyBox,
					ignoreCrashInRecording, hintMaterial, hintFontColor, vBarTouch, objectZoom, positionHudZoom,
					heightHudZoom);

			// Pause-on-lost-focus is stored on the application itself, where loadSettings read it
			// from.
			settingsPopup.app.setPauseOnLostFocus(pauseOnLostFocus);

			// Closes the popup before the restart notice is shown.
			settingsPopup.close();

			// The localized "restartRequired" text is shown after a successful apply.
			Dialogs.getInstance().showMessage(settingsPopup.strings.getString("restartRequired"));
		}
	}
}
