package net.ZaldeVel.control;

import java.io.File;
import java.util.Locale;

import com.jme3.app.SimpleApplication;
import com.jme3.input.MouseInput;
import com.jme3.input.RawInputListener;
import com.jme3.input.controls.MouseAxisTrigger;
import com.jme3.input.event.JoyAxisEvent;
import com.jme3.input.event.JoyButtonEvent;
import com.jme3.input.event.KeyInputEvent;
import com.jme3.input.event.MouseButtonEvent;
import com.jme3.input.event.MouseMotionEvent;
import com.jme3.input.event.TouchEvent;
import com.jme3.light.AmbientLight;
import com.jme3.light.DirectionalLight;
import com.jme3.light.Light;
import com.jme3.material.Material;
import com.jme3.material.RenderState;
import com.jme3.math.Vector3f;
import com.jme3.niftygui.NiftyJmeDisplay;
import com.jme3.renderer.ViewPort;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.shape.Quad;
import com.jme3.shadow.DirectionalLightShadowRenderer;
import com.jme3.shadow.EdgeFilteringMode;
import com.jme3.system.AppSettings;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.LayerBuilder;
import de.lessvoid.nifty.builder.ScreenBuilder;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.content.listing.ContentEntry;
import net.ZaldeVel.controller.AxisValues;
import net.ZaldeVel.controller.ControllerManager;
import net.ZaldeVel.functions.FunctionTable;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.loading.CurveSource;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.menu.MainMenuScreen;
import net.ZaldeVel.menu.OptionsSubmenu;
import net.ZaldeVel.menu.PilotSelectScreen;
import net.ZaldeVel.menu.SimulationSubmenu;
import net.ZaldeVel.menu.ViewSettingsScreen;
import net.ZaldeVel.menu.ContentCatalog;
import net.ZaldeVel.menu.MainMenu;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.model.AxisSource;
import net.ZaldeVel.model.EntityEvent;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.nifty.ScreenSizeController;
import net.ZaldeVel.scene.Cameras;
import net.ZaldeVel.scene.PendingTransition;
import net.ZaldeVel.scene.SceneLoader;
import net.ZaldeVel.scene.UpdateLoop;
import net.ZaldeVel.scene.ring.FlightPathDisplay;
import net.ZaldeVel.scene.ring.RingDisplay;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.settings.PropertiesFile;
import net.ZaldeVel.settings.ShadowSettings;
import net.ZaldeVel.sim.DroneSetup;
import net.ZaldeVel.sky.SkyDome;
import net.ZaldeVel.sound.SoundDriver;
import net.ZaldeVel.sound.SoundSystem;
import net.ZaldeVel.text.TextRenderer;
import net.ZaldeVel.transition.FadeOut;
import net.ZaldeVel.transition.FadeIn;
import net.ZaldeVel.video.VideoManager;
import net.ZaldeVel.world.aircraft.Airframe;

/**
 * The client application: the scene, and Nifty with the screen that the menus and popups use. It
 * drives the frame loop (UpdateLoop) and starts into the last airport with the last aircraft. A
 * controller (ControllerManager: a stick, or the VBar) flies it; without one the keys do: Page
 * Up/Down pitch, A/D yaw, arrows nick and roll (InputDevice). The other keys run the functions the
 * controller's keyboard mapping binds them to (by default space reset, P pause and resume, S store
 * the aircraft's position as the airport's favourite start position).
 */
public class GuiHost extends SimpleApplication implements CurveSource
{
	private Nifty nifty;

	private Screen screen;

	private final Session session = new Session();

	public GuiHost()
	{
		// AppSettings(true) starts from jME's defaults.
		AppSettings display = new AppSettings(true);
		display.setTitle("Flight simulator");
		// Must come first, because the window size below is read from it.
		UiScale.loadSettings();
		display.setResolution(UiScale.windowWidth, UiScale.windowHeight);
		setSettings(display);
		// No jME settings dialog opens, so the size set here is used as is.
		setShowSettings(false);
		// The simulation keeps running when the window loses focus.
		setPauseOnLostFocus(false);
		// A maximum of 0 or less means no limit, passed as -1.
		display.setFrameRate(GameSettings.getInstance().getMaxFps() > 0 ? GameSettings.getInstance().getMaxFps() : -1);
	}

	@Override
	public void simpleInitApp()
	{
		AssetHub.setAssetManager(assetManager);
		// jME's fly camera is off so that the mouse and keys don't move the view on their own.
		flyCam.setEnabled(false);
		inputManager.setCursorVisible(true);
		NiftyJmeDisplay niftyDisplay = NiftyJmeDisplay.newNiftyJmeDisplay(assetManager, inputManager, audioRenderer, guiViewPort);
		nifty = niftyDisplay.getNifty();
		// The default styles and controls load first so that the project's own files, loaded after
		// them, can use them.
		nifty.loadStyleFile("nifty-default-styles.xml");
		nifty.loadControlFile("nifty-default-controls.xml");
		nifty.loadStyleFile("Interface/helix-styles.xml");
		nifty.loadControlFile("Interface/helix-controls.xml");
		// Nifty (the menus and dialogs) is drawn over the HUD, in a view of its own after the GUI's.
		ViewPort niftyView = renderManager.createPostView("Nifty", guiViewPort.getCamera());
		// Clears nothing, so Nifty draws over the frame already rendered.
		niftyView.setClearFlags(false, false, false);
		niftyView.addProcessor(niftyDisplay);
		NiftyManager.getInstance().setNifty(nifty);
		Dialogs.getInstance().setHost(this);
		FontManager.getInstance().setApp(this);
		FontManager.getInstance().setSizeIndex(FontManager.getInstance().getLastSizeIndex());
		// A German system language gives language 1, every other language 0.
		LocaleManager.getInstance().setLanguage("de".equals(Locale.getDefault().getLanguage()) ? 1 : 0);
		// The screen stays empty until the main menu fills it; the popups are shown on it.
		screen = new ScreenBuilder("main") {{
			layer(new LayerBuilder("menuLayer") {{
				childLayoutAbsolute();
			}});
		}}.build(nifty);
		// The screen is current from here on, and the menus made below build on it.
		nifty.gotoScreen("main");
		// The starting size; reshape passes every later one.
		ScreenSizeController.getInstance().setSize(settings.getWidth(), settings.getHeight());
		RingDisplay.getInstance().setAssetManager(assetManager);
		rootNode.attachChild(RingDisplay.getInstance().getNode());
		FlightPathDisplay.getInstance().setHost(this);
		rootNode.attachChild(FlightPathDisplay.getInstance().getNode());
		SoundDriver.getInstance().attach(this);
		applySettings();
		setUpScene();
		// The menus are made last, after the scene, the input and the loop are set up.
		overlay = new MainMenuScreen(UiScale.forGame(this), this, nifty, screen);
		pilotMenu = new PilotSelectScreen(UiScale.forGame(this), this, nifty, screen, 0);
	}

	/**
	 * Applies the sound options (SoundSystem, through SoundDriver): sound on or off, the helicopter
	 * sound's volume, the command sound's volume of the voice announcements, and the Doppler factor
	 * as the speed of sound that OpenAL computes the Doppler shift with.
	 */
	public void applySettings()
	{
		SoundSystem.getInstance().refresh();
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
		return sceneLoader.getAircraftModel();
	}

	/**
	 * The sky of the airport flown at, or null before one is loaded.
	 */
	public SkyDome getSkyDome()
	{
		return sceneLoader.getSkyDome();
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
	 * Writes the settings of cameras 1 and 2 to their files; the cameras take them.
	 */
	public static void saveSettings()
	{
		net.ZaldeVel.camera.CameraSettings.forCamera(1).save();
		// Cameras read the settings only after both files are written.
		net.ZaldeVel.camera.CameraSettings.forCamera(2).save();
		Cameras.readSettings();
	}

	/**
	 * The motion of the aircraft flown, null before one is loaded.
	 */
	public Airframe moveModel;

	private final SceneLoader sceneLoader = new SceneLoader(this);

	private final AxisValues axes = new AxisValues();

	/** What the client keeps from one start to the next: launch count, setup done, last airport and aircraft */
	private PropertiesFile start;

	private Node sceneNode;

	private final AmbientLight ambient = new AmbientLight();

	private final DirectionalLight sun = new DirectionalLight();

	private boolean resized;

	private boolean loading;

	private int fps;

	/**
	 * The scene's node, lights and shadows, the fade curtain, the keys, and the frame loop with its
	 * listeners.
	 */
	private void setUpScene()
	{
		// Keeps the launch count, the setup flag and the last airport and aircraft from one start
		// to the next.
		start = new PropertiesFile("start.properties");
		sceneNode = new Node("scene");
		rootNode.attachChild(sceneNode);
		rootNode.addLight(ambient);
		rootNode.addLight(sun);
		ShadowSettings shadows = ShadowSettings.getInstance();
		// Shadow maps of 1024 px in 3 splits.
		DirectionalLightShadowRenderer shadowRenderer = new DirectionalLightShadowRenderer(assetManager, 1024, 3);
		shadowRenderer.setLight(sun);
		shadowRenderer.setLambda(shadows.getShadowLambda());
		shadowRenderer.setShadowIntensity(shadows.getShadowIntensity());
		// The stored index picks an EdgeFilteringMode by its declaration order. An index past the
		// last mode throws.
		shadowRenderer.setEdgeFilteringMode(EdgeFilteringMode.values()[shadows.getEdgeFiltering()]);
		viewPort.addProcessor(shadowRenderer);
		// Anisotropy below 1 is raised to 1.
		renderer.setDefaultAnisotropicFilter(Math.max(1, GameSettings.getInstance().getAnisotropy()));
		updateViewport();
		// The 8192-unit square covers any window. Alpha blending lets the fades vary how much of
		// the scene it hides.
		Geometry curtain = new Geometry("Curtain", new Quad(8192, 8192));
		Material black = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
		black.getAdditionalRenderState().setBlendMode(RenderState.BlendMode.Alpha);
		curtain.setMaterial(black);
		// In the GUI bucket, so it lies over the scene in screen coordinates.
		curtain.setQueueBucket(RenderQueue.Bucket.Gui);
		// Both fades share the one curtain.
		FadeOut.getInstance().setCurtain(curtain, guiNode);
		FadeIn.getInstance().setCurtain(curtain, guiNode);
		TextRenderer.getInstance().setHost(assetManager, guiNode);
		InputDevice.map(inputManager);
		Engine.getInstance().setGame(this);
		VideoManager.getInstance().setHost(this);
		MainMenu.getInstance().setHost(this);
		// Creates the ControllerManager that applyInput reads on every frame.
		setUpInput();
		UpdateLoop loop = UpdateLoop.getInstance();
		loop.setGame(this);
		loop.addListener(FadeOut.getInstance());
		loop.addListener(FadeIn.getInstance());
		loop.addListener(TextRenderer.getInstance());
		setUpHud();
	}

	/**
	 * One frame: the controller or the keyboard moves the control axes, then the frame loop runs.
	 */
	@Override
	public void simpleUpdate(float tpf)
	{
		// Input comes first, so the loop steps with this frame's axes.
		applyInput(tpf);
		// Seconds to nanoseconds, truncated: 0.016 s gives 16,000,000 ns. The loop's new time is
		// its own time plus this delta.
		long delta = (long) (tpf * 1e9);
		UpdateLoop.getInstance().update(UpdateLoop.getInstance().getNanos() + delta, delta);
	}

	@Override
	public void reshape(int width, int height)
	{
		super.reshape(width, height);
		// Read and cleared by wasResized.
		resized = true;
		ScreenSizeController.getInstance().setSize(width, height);
	}

	/**
	 * Whether the window's size changed since the last call.
	 */
	public boolean wasResized()
	{
		// Reading clears the flag, so only the first caller after a resize sees true.
		boolean was = resized;
		resized = false;
		return was;
	}

	public SceneLoader getSceneLoader()
	{
		return sceneLoader;
	}

	/**
	 * The scene's node: the airport and the aircraft.
	 */
	public Node getSceneNode()
	{
		return sceneNode;
	}

	/**
	 * The ambient light and the sun, which the airport's sky colours.
	 */
	public Light[] getLights()
	{
		// A new array on each call, holding the same two light objects.
		return new Light[] { ambient, sun };
	}

	/**
	 * The control axes the aircraft is flown with.
	 */
	public AxisSource getAxes()
	{
		return axes;
	}

	/**
	 * Puts the aircraft of the file on the start position, or when that is null on the airport's
	 * favourite start position. The count is what the frame loop passes; it is not needed here.
	 */
	public void loadFlight(String flight, org.openmali.vecmath2.Point3f startPosition, float startRotation, int steps)
	{
		sceneLoader.loadAircraft(flight, startPosition, startRotation);
	}

	/**
	 * The camera's view follows the window's size and the near and far field of the settings.
	 */
	public void updateViewport()
	{
		GameSettings settings = GameSettings.getInstance();
		// 45° vertical field of view, with the aspect taken from the camera's current size. Near
		// and far are picked from the settings' lists by index.
		cam.setFrustumPerspective(45, (float) cam.getWidth() / cam.getHeight(),
				settings.getNearFieldDistances()[settings.getNearFieldIndex()],
				settings.getFarFieldDistances()[settings.getFarFieldIndex()]);
	}

	/**
	 * The scene is drawn while it is active; it is not while it is switched.
	 */
	public void setActive(boolean active)
	{
		// Always culls the whole scene node. Inherit hands culling back to its parent.
		sceneNode.setCullHint(active ? Spatial.CullHint.Inherit : Spatial.CullHint.Always);
	}

	/**
	 * The start, on the first frame: counts the launch and loads the last airport and aircraft, the
	 * first shipped ones the first time, with a load transition.
	 */
	public void startUp()
	{
		// Counted and stored before anything loads, so a launch counts even when nothing can be
		// loaded.
		start.set("launchCount", getLaunchCount() + 1);
		start.store();
		String airport = start.getProperty("airport", "");
		// An airport lives at <data>/<name>/<name>.xml. An empty name or a removed folder falls
		// back to the catalog's first entry.
		if (!new File(AssetHub.getDataPath() + airport + File.separator + airport + ".xml").isFile())
		{
			ContentEntry[] airports = new ContentCatalog(AssetHub.getDataPath()).getFiles();
			// null when the catalog is empty, which ends the start below.
			airport = airports.length == 0 ? null : new File(airports[0].path).getParentFile().getName();
		}
		String aircraft = start.getProperty("aircraft", "");
		// The aircraft is kept relative to the data folder, for example helicopter/name/name.xml.
		if (!new File(AssetHub.getDataPath() + aircraft).isFile())
		{
			ContentEntry[] helicopters = new ContentCatalog(AssetHub.getDataPath() + "helicopter").getFiles();
			aircraft = helicopters.length == 0 ? null : relative(helicopters[0].path);
		}
		// With nothing to fly, the start stays on the empty scene.
		if (airport == null || aircraft == null)
			return;
		PendingTransition pending = new PendingTransition(PendingTransition.Type.loadBasicObjects, switchListener);
		pending.scenery = airport;
		// The transition takes the aircraft as a full path but the airport as a folder name.
		pending.aircraft = AssetHub.getDataPath() + aircraft;
		transition(pending);
	}

	public boolean hasSound()
	{
		// Without an audio renderer there is no sound.
		return audioRenderer != null;
	}

	/**
	 * The controllers the aircraft is flown with.
	 */
	public ControllerManager getInput()
	{
		return input;
	}

	public boolean isSetupDone()
	{
		return start.getBoolean("setupDone", false);
	}

	public int getLaunchCount()
	{
		return start.getInt("launchCount", 0);
	}

	/**
	 * A node without a parent goes under the scene node, so setActive hides it too.
	 */
	public void attach(EntityEvent event)
	{
		(event.parent != null ? event.parent : sceneNode).attachChild(event.node);
	}

	public void detach(EntityEvent event)
	{
		event.node.removeFromParent();
	}

	public void setFps(int fps)
	{
		this.fps = fps;
	}

	public int getFps()
	{
		return fps;
	}

	/**
	 * Once a frame after the frame loop: the views of cameras 1 and 2, and the listener where camera
	 * 1 is.
	 */
	public void refresh()
	{
		Cameras.show(this);
		// jME's audio listener. Without one there is no sound position to follow.
		if (listener != null)
		{
			// Sound follows camera 1's position and the jME camera's rotation.
			org.openmali.vecmath2.Point3f at = Cameras.get(1).getPosition();
			SoundDriver.getInstance().setPosition(new float[] { at.getX(), at.getY(), at.getZ() });
			SoundDriver.getInstance().setRotation(cam.getRotation());
		}
	}

	/**
	 * Once a frame after the frame loop, with the seconds passed: the sky's glow.
	 */
	public void advance(float seconds)
	{
		// There is no sky before the first airport loads.
		if (getSkyDome() != null)
			getSkyDome().updateGlow(seconds);
	}

	/**
	 * The content picker's choice, loaded with a load transition: an aircraft from the helicopter or
	 * plane folder onto the airport's favourite start position, else an airport.
	 */
	@Override
	public void load(String path, String type, String directory)
	{
		File file = new File(path);
		// The grandparent folder is the kind: data/helicopter/x/x.xml gives helicopter.
		String kind = file.getParentFile().getParentFile().getName();
		PendingTransition pending;
		if (kind.equals("helicopter") || kind.equals("plane"))
		{
			pending = new PendingTransition(PendingTransition.Type.loadFlight, switchListener);
			pending.flight = path;
		}
		else
		{
			pending = new PendingTransition(PendingTransition.Type.newAirport, switchListener);
			pending.airport = file.getParentFile().getName();
			pending.gate = -2;
		}
		transition(pending);
	}

	/**
	 * Whether a load transition is under way.
	 */
	public boolean isLoading()
	{
		return loading;
	}

	private void transition(PendingTransition pending)
	{
		// Set before the fade starts and cleared only in onDone, so isLoading holds through the
		// whole transition.
		loading = true;
		FadeOut.getInstance().start();
		UpdateLoop.getInstance().setPendingEvent(pending);
	}

	/**
	 * After the fade to black the loop switches the scene off (and on again after loading): the
	 * curtain hides it meanwhile. When done, the scene fades in and is kept for the next start.
	 */
	private final PendingTransition.Listener switchListener = new PendingTransition.Listener() {
		@Override
		public void onSwitch()
		{
		}

		@Override
		public void onDone()
		{
			// Turned on again because the scene was off while loading.
			setActive(true);
			FadeIn.getInstance().start();
			// Only what is present is kept. A missing sky or aircraft leaves the value stored
			// before.
			if (getSkyDome() != null)
				start.set("airport", getSkyDome().getSkyName());
			if (getAircraftModel() != null)
				start.set("aircraft", relative(getAircraftModel().getFileName()));
			start.store();
			loading = false;
		}
	};

	/**
	 * The path of a content file below the data folder: kind/name/name.xml for an aircraft,
	 * name/name.xml for an airport.
	 */
	private static String relative(String path)
	{
		File file = new File(path);
		String kind = file.getParentFile().getParentFile().getName();
		String below = file.getParentFile().getName() + File.separator + file.getName();
		// Example: data/helicopter/x/x.xml gives helicopter/x/x.xml, and data/a/a.xml gives
		// a/a.xml.
		return kind.equals("helicopter") || kind.equals("plane") ? kind + File.separator + below : below;
	}

	/**
	 * Keeps where the aircraft is as the airport's favourite start position, which reset uses from
	 * now on, also after a restart.
	 */
	public void saveFavorite()
	{
		// With no aircraft or no airport there is nothing to keep.
		if (moveModel == null || getSkyDome() == null)
			return;
		Vector3f position = moveModel.getPosition();
		// Only x and z are passed, with the heading. The height is not.
		getSkyDome().saveFavorite(position.x, position.z, moveModel.getHeading(), sceneLoader.isPlane());
		// Also changes the current start, so reset uses it at once.
		moveModel.setStart(position, moveModel.getHeading());
	}

	// The controllers: created at the start, read each frame; the keys run their functions.

	private ControllerManager input;

	/**
	 * Both are false until the setters run.
	 */
	private boolean pitchThrustIgnored, expoDualRateIgnored;

	/**
	 * Finds the controllers and listens to the keys.
	 */
	private void setUpInput()
	{
		input = new ControllerManager(this);
		inputManager.addRawInputListener(new RawInputListener() {
			@Override
			public void onKeyEvent(KeyInputEvent event)
			{
				// Only the first press counts: repeats and events that Nifty consumed are skipped.
				if (event.isPressed() && !event.isRepeating() && !event.isConsumed())
					keyPressed(event.getKeyCode());
			}

			@Override
			public void beginInput()
			{
			}

			@Override
			public void endInput()
			{
			}

			@Override
			public void onJoyAxisEvent(JoyAxisEvent event)
			{
			}

			@Override
			public void onJoyButtonEvent(JoyButtonEvent event)
			{
			}

			@Override
			public void onMouseMotionEvent(MouseMotionEvent event)
			{
			}

			@Override
			public void onMouseButtonEvent(MouseButtonEvent event)
			{
			}

			@Override
			public void onTouchEvent(TouchEvent event)
			{
			}
		});
	}

	/**
	 * A key pressed over the flight (no dialog open) runs the function that the controller's
	 * keyboard mapping binds it to.
	 */
	public void keyPressed(int keyCode)
	{
		Object binding = input.getKeyMap().get(keyCode);
		// A key without a binding does nothing. So does any key while Nifty is active.
		if (binding != null && !NiftyManager.getInstance().isActive())
			FunctionTable.getInstance().getBindings().get((Integer) binding).press(0);
	}

	/**
	 * The controller moves the control axes while one is active (a plane's pitch axis is the
	 * thrust), else the keyboard does; the stick curves of the flight mode (DroneSetup) shape them,
	 * unless the controller's flags say it does so itself; a running training then takes the axes it
	 * flies.
	 */
	private void applyInput(float tpf)
	{
		input.update();
		// The id "none" means no controller, so the keyboard moves the axes.
		if (input.getControllerId().equals("none"))
			InputDevice.apply(tpf, axes);
		else
		{
			// On a plane, the pitch axis takes the thrust stick.
			axes.setPitch(getAircraftModel() != null && sceneLoader.isPlane() ? input.getThrust() : input.getPitch());
			axes.setAileron(input.getRoll());
			axes.setElevator(input.getNick());
			axes.setRudder(input.getYaw());
		}
		DroneSetup setup = DroneSetup.getInstance();
		if (!expoDualRateIgnored)
		{
			// Curves 1 to 3 shape roll, nick and yaw. 4 shapes pitch and 5 the throttle.
			axes.setAileron(setup.shape(1, axes.getAileron()));
			axes.setElevator(setup.shape(2, axes.getElevator()));
			axes.setRudder(setup.shape(3, axes.getRudder()));
		}
		if (moveModel != null)
			moveModel.setThrottleCurve(pitchThrustIgnored ? 1 : setup.shape(5, axes.getPitch()));
		if (!pitchThrustIgnored)
			axes.setPitch(setup.shape(4, axes.getPitch()));
		// The trainings run last, so they override the shaped axes they fly.
		net.ZaldeVel.hover.Training.apply(tpf, axes);
		net.ZaldeVel.hover.AutorotationTraining.apply(tpf, axes);
	}

	/**
	 * The client's settings, with the stick chosen when several are found.
	 */
	public GameSettings getConfig()
	{
		return GameSettings.getInstance();
	}

	/**
	 * After a controller's file was read. The aircraft reads the controller's axes each frame, so
	 * there is nothing to refresh.
	 */
	public void refreshControls()
	{
	}

	/**
	 * Five-channel mode: the transmitter gives pitch and thrust, so the aircraft's pitch and thrust
	 * curves are not applied.
	 */
	public void setPitchThrustIgnored(boolean ignored)
	{
		pitchThrustIgnored = ignored;
	}

	public boolean isPitchThrustIgnored()
	{
		return pitchThrustIgnored;
	}

	/**
	 * Five-channel mode: the transmitter applies expo and dual rate, so the stick curves' are not.
	 */
	public void setExpoDualRateIgnored(boolean ignored)
	{
		expoDualRateIgnored = ignored;
	}

	public boolean isExpoDualRateIgnored()
	{
		return expoDualRateIgnored;
	}

	// The HUD: its start screen, the first-run window, the cursor's moves and the list of the keys
	// (nifty.DemoWelcomePanel, buttonassign.Onboarding, CursorListener, TimedCheck)

	public int getScreenWidth()
	{
		return settings.getWidth();
	}

	public int getScreenHeight()
	{
		return settings.getHeight();
	}

	/**
	 * Before a layout is built on the screen: nothing to prepare, the main screen is always the
	 * current one and lays out what is added to it.
	 */
	public static void prepareLayout()
	{
	}

	/**
	 * Keeps that the beginners' setup is done, so that it does not open again.
	 */
	public void setSetupDone()
	{
		// Stored at once so that the flag lasts to the next start.
		start.set("setupDone", true);
		start.store();
	}

	/** When the mouse cursor last moved, ns */
	private static long cursorMoved;

	/**
	 * The mouse cursor moved (CursorListener).
	 */
	static void cursorMoved()
	{
		// nanoTime: only the difference between two readings means anything.
		cursorMoved = System.nanoTime();
	}

	/**
	 * The cursor's moves go to the effects, and shortly after the start the HUD's list of the keys is
	 * made and shown (TimedCheck).
	 */
	private void setUpHud()
	{
		// Both directions of both axes, so any mouse move fires "cursor".
		inputManager.addMapping("cursor", new MouseAxisTrigger(MouseInput.AXIS_X, false), new MouseAxisTrigger(MouseInput.AXIS_X, true),
				new MouseAxisTrigger(MouseInput.AXIS_Y, false), new MouseAxisTrigger(MouseInput.AXIS_Y, true));
		inputManager.addListener(new CursorListener(this), "cursor");
		UpdateLoop.getInstance().addTrigger(new TimedCheck(this, 0));
	}

	// The main menu (menu.MainMenuScreen, the overlay, whose getMenu() is the menu bar) and the
	// submenus it hands on.

	public SimulationSubmenu simulationMenu;

	public ViewSettingsScreen viewMenu;

	public OptionsSubmenu optionsMenu;

	public MainMenuScreen overlay;

	// Record and play (video.VideoManager)

	/**
	 * Starts recording the own aircraft's motion, or stops it and holds the recording.
	 */
	public static void toggleRecording()
	{
		VideoManager.getInstance().toggleRecording();
	}

	/**
	 * Plays the flight held as the video aircraft, or stops it: at its end it plays again (loop) or
	 * stops; it starts paused (paused) or running.
	 */
	public static void togglePlayback(boolean loop, boolean paused)
	{
		VideoManager.getInstance().togglePlayback(loop, paused);
	}

	// The setup of the aircraft flown, which the simulation menu (SimulationSubmenu) lists: shown
	// there again whenever an aircraft is loaded (SceneLoader).

	public net.ZaldeVel.radio.Setup getCurrentSetup()
	{
		return getAircraftModel() == null ? null : getAircraftModel().getSetup();
	}

	public void aircraftLoaded()
	{
		// Until simulationMenu is set there is no menu to update.
		if (simulationMenu != null)
		{
			// Needs a loaded aircraft, since getCurrentSetup is null without one.
			simulationMenu.applyInitialValue(getCurrentSetup().getInitialSelection());
			simulationMenu.applyInitialValue(getCurrentSetup().getInitialOption());
		}
	}

	// The shortcuts menu (ShortcutsSubmenu)

	/**
	 * Takes the own aircraft out of the scene until an aircraft is loaded again.
	 */
	public void removeHelicopter()
	{
		sceneLoader.removeAircraft();
	}

	/**
	 * The airports hold no utilities (none are loaded), so there is nothing to remove.
	 */
	public void removeUtilities()
	{
	}

	// The pilot positions of the airport flown at (menu.PilotSelectScreen, made after the main menu,
	// the overlay, on the bar's own entry): listed again whenever an airport is loaded (SceneLoader).

	public PilotSelectScreen pilotMenu;

	public void airportLoaded()
	{
		// Nothing to refresh before simpleInitApp has made pilotMenu.
		if (pilotMenu != null)
			pilotMenu.refresh();
	}
}
