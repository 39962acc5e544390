package net.ZaldeVel.control;

import java.util.Locale;

import com.jme3.app.SimpleApplication;
import com.jme3.niftygui.NiftyJmeDisplay;
import com.jme3.system.AppSettings;

import org.lwjgl.openal.AL11;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.LayerBuilder;
import de.lessvoid.nifty.builder.ScreenBuilder;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.scene.ring.RingDisplay;
import net.ZaldeVel.settings.Options;
import net.ZaldeVel.sky.SkyDome;

/**
 * The client application: the scene, and Nifty with the screen that the menus and popups use.
 */
public class GuiHost extends SimpleApplication
{
	private Nifty nifty;

	private Screen screen;

	private final Session session = new Session();

	private AircraftModel aircraftModel;

	private SkyDome skyDome;

	public GuiHost()
	{
		AppSettings display = new AppSettings(true);
		display.setTitle("Flight simulator");
		UiScale.loadSettings();
		display.setResolution(UiScale.windowWidth, UiScale.windowHeight);
		setSettings(display);
		setShowSettings(false);
		setPauseOnLostFocus(false);
	}

	@Override
	public void simpleInitApp()
	{
		AssetHub.setAssetManager(assetManager);
		flyCam.setEnabled(false);
		inputManager.setCursorVisible(true);
		NiftyJmeDisplay niftyDisplay = NiftyJmeDisplay.newNiftyJmeDisplay(assetManager, inputManager, audioRenderer, guiViewPort);
		nifty = niftyDisplay.getNifty();
		nifty.loadStyleFile("nifty-default-styles.xml");
		nifty.loadControlFile("nifty-default-controls.xml");
		nifty.loadStyleFile("Interface/helix-styles.xml");
		nifty.loadControlFile("Interface/helix-controls.xml");
		guiViewPort.addProcessor(niftyDisplay);
		NiftyManager.getInstance().setNifty(nifty);
		Dialogs.getInstance().setHost(this);
		FontManager.getInstance().setApp(this);
		FontManager.getInstance().setSizeIndex(FontManager.getInstance().getLastSizeIndex());
		LocaleManager.getInstance().setLanguage("de".equals(Locale.getDefault().getLanguage()) ? 1 : 0);
		// The screen stays empty until the main menu fills it; the popups are shown on it.
		screen = new ScreenBuilder("main") {{
			layer(new LayerBuilder("menuLayer") {{
				childLayoutAbsolute();
			}});
		}}.build(nifty);
		nifty.gotoScreen("main");
		RingDisplay.getInstance().setAssetManager(assetManager);
		rootNode.attachChild(RingDisplay.getInstance().getNode());
		applySettings();
	}

	/**
	 * Applies the sound options where the client runs with sound: the helicopter sound is the master
	 * volume, and the Doppler factor is the speed of sound that OpenAL computes the Doppler shift
	 * with.
	 */
	public void applySettings()
	{
		Options options = Options.getInstance();
		if (audioRenderer == null)
			return;
		listener.setVolume(options.isSoundEnabled() ? options.getSoundVolume() / 100f : 0);
		AL11.alSpeedOfSound(options.getDopplerFactor());
	}

	public Session getSession()
	{
		return session;
	}

	/**
	 * The aircraft flown, or null before one is loaded.
	 */
	public AircraftModel getAircraftModel()
	{
		return aircraftModel;
	}

	/**
	 * The sky of the airport flown at, or null before one is loaded.
	 */
	public SkyDome getSkyDome()
	{
		return skyDome;
	}

	public Screen getScreen()
	{
		return screen;
	}

	public Nifty getNifty()
	{
		return nifty;
	}

	/**
	 * The window's settings, with its size.
	 */
	public AppSettings getDisplay()
	{
		return settings;
	}

	/**
	 * Writes the settings of cameras 1 and 2 to their files.
	 */
	public static void saveSettings()
	{
		net.ZaldeVel.camera.CameraSettings.forCamera(1).save();
		net.ZaldeVel.camera.CameraSettings.forCamera(2).save();
	}
}
