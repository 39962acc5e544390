package net.ZaldeVel.nifty;

import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.math.Vector3f;
import com.jme3.scene.Spatial;
import com.jme3.ui.Picture;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.instruments.AirspeedGauge;
import net.ZaldeVel.instruments.HudDisplay;
import net.ZaldeVel.instruments.MaterialLibrary;
import net.ZaldeVel.instruments.RescueButton;
import net.ZaldeVel.instruments.RewindButton;
import net.ZaldeVel.instruments.RpmDisplay;
import net.ZaldeVel.instruments.SlipIndicator;
import net.ZaldeVel.instruments.TrendGraph;
import net.ZaldeVel.instruments.TurnIndicator;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.scene.ControllerNameOption;
import net.ZaldeVel.scene.FlashController;
import net.ZaldeVel.scene.LogoDisplay;
import net.ZaldeVel.scene.PendingTransition;
import net.ZaldeVel.scene.ShakeController;
import net.ZaldeVel.scene.ShowHudOption;
import net.ZaldeVel.scene.ShowIasMeterOption;
import net.ZaldeVel.scene.ShowKeyboardDefinitionsOption;
import net.ZaldeVel.scene.ShowRpmOption;
import net.ZaldeVel.scene.ShowSideMeterOption;
import net.ZaldeVel.scene.ShowSlipMeterOption;
import net.ZaldeVel.scene.ShowSpeedmeterOption;
import net.ZaldeVel.scene.Tickable;
import net.ZaldeVel.scene.UpdateLoop;
import net.ZaldeVel.world.aircraft.Airframe;

import utils.BrowserLaunch;

/**
 * The head-up display on the GUI node (view.UiScale), with the start screen shown when the client
 * has started (unless warnings or the beginners' setup come first). Each frame it shows the values
 * of the aircraft flown: the HUD display (heading, air speed in km/h, height, attitude, vertical
 * speed, flight mode), the air speed gauge, its trend graph (a sample each 0.2 s), the turn and slip
 * indicators and the rotor speed; and it tells the flash and shake effects which aircraft it is.
 * The HUD options show and hide these at once: ShowHudOption the HUD display, ShowIasMeterOption
 * the air speed gauge, ShowSpeedmeterOption the trend graph, ShowSideMeterOption the turn and
 * ShowSlipMeterOption the slip indicator, ShowRpmOption the rotor speed, and the texts at the top:
 * ShowKeyboardDefinitionsOption the list of the keys (left), ControllerNameOption the controller's
 * name (right), and LogoDisplay the logo below the name. The start screen is DemoWelcomePanel,
 * shown over the screen while the scene
 * loads: its progress bar follows the loading (from 5 % while the fade runs to full when the scene
 * switch is done), then it is removed; its Order button opens the order page in the browser.
 */
public final class Hud
{
	/** Time between two samples of the trend graph, ns; the rotor speed at full speed (bank 3), rpm */
	private static final long SAMPLE = 200000000L, RPM = 2000;

	private static Hud instance;

	private DemoWelcomePanel startScreen;

	private GuiHost game;

	private AircraftModel aircraft;

	private HudDisplay display;

	private AirspeedGauge airspeed;

	private TrendGraph trend;

	private TurnIndicator turn;

	private SlipIndicator slip;

	private RpmDisplay rpm;

	private long sampled;

	public static synchronized Hud getInstance()
	{
		if (instance == null)
			instance = new Hud();
		return instance;
	}

	/**
	 * On the first frame: builds the HUD (once), the effects are shown on the client at its scale,
	 * and the frame loop updates them and the HUD.
	 */
	public void init(GuiHost game)
	{
		// display is set on the first call, so later calls return and nothing is built twice.
		if (display != null)
			return;
		this.game = game;
		// The full name separates this view scale from the imported menu.UiScale.
		net.ZaldeVel.view.UiScale hud = new net.ZaldeVel.view.UiScale(game);
		display = new HudDisplay(hud, hud);
		airspeed = new AirspeedGauge(hud, hud);
		trend = new TrendGraph(hud, hud);
		turn = new TurnIndicator(hud, hud);
		slip = new SlipIndicator(hud, hud);
		rpm = new RpmDisplay(hud, hud);
		ShowHudOption.getInstance().addListener(display::setShown);
		ShowIasMeterOption.getInstance().addListener(airspeed::setShown);
		ShowSpeedmeterOption.getInstance().addListener(trend::setShown);
		ShowSideMeterOption.getInstance().addListener(turn::setShown);
		ShowSlipMeterOption.getInstance().addListener(slip::setShown);
		ShowRpmOption.getInstance().addListener(rpm::setShown);
		BitmapFont font = game.getAssetManager().loadFont("HeliX18.fnt");
		// The margin is 10 px times the vertical scale, for example 15 px at scale 1.5.
		float width = game.getCamera().getWidth(), height = game.getCamera().getHeight(), margin = 10 * hud.getScaleY();
		// the texts at the top stand below the menu bar
		float top = height - margin - game.overlay.getHeight();
		final BitmapText keys = text(hud, font, "KeyboardDefinitions", margin, top);
		ShowKeyboardDefinitionsOption.getInstance().addListener(shown -> {
			keys.setText(ShowKeyboardDefinitionsOption.getInstance().getText());
			keys.setCullHint(shown ? Spatial.CullHint.Inherit : Spatial.CullHint.Always);
		});
		// The name's box starts at the middle of the screen and is half the width minus the margin
		// wide. Right-aligned, the text therefore ends one margin from the right edge.
		final BitmapText name = text(hud, font, "ControllerName", width / 2, top);
		name.setBox(new com.jme3.font.Rectangle(0, 0, width / 2 - margin, 0));
		name.setAlignment(BitmapFont.Align.Right);
		ControllerNameOption.getInstance().addListener(shown -> {
			name.setText(ControllerNameOption.getInstance().getControllerName());
			name.setCullHint(shown ? Spatial.CullHint.Inherit : Spatial.CullHint.Always);
		});
		final Picture logo = new Picture("Logo");
		logo.setImage(game.getAssetManager(), "Logo.jpg", false);
		logo.setWidth(128 * hud.getScaleY());
		logo.setHeight(64 * hud.getScaleY());
		// A picture is placed by its lower left corner. Its right edge lies one margin from the
		// screen's edge, and its top lies 30 px times the scale below the texts' top (94 minus
		// 64).
		logo.setPosition(width - margin - 128 * hud.getScaleY(), top - 94 * hud.getScaleY());
		hud.getNode().attachChild(logo);
		LogoDisplay.getInstance().addListener(shown -> logo.setCullHint(shown ? Spatial.CullHint.Inherit : Spatial.CullHint.Always));
		new RescueButton(game);
		new RewindButton(game);
		FlashController.getInstance().setOwner(UiScale.forGame(game), hud.getScaleX(), hud.getScaleY());
		ShakeController.getInstance().setOwner(UiScale.forGame(game), hud.getScaleX(), hud.getScaleY());
		// From here on, every frame updates the HUD, then the flash, then the shake effect.
		UpdateLoop.getInstance().addListener(updater);
		UpdateLoop.getInstance().addListener(FlashController.getInstance());
		UpdateLoop.getInstance().addListener(ShakeController.getInstance());
	}

	private static BitmapText text(net.ZaldeVel.view.UiScale hud, BitmapFont font, String name, float x, float y)
	{
		BitmapText text = new BitmapText(font);
		text.setName(name);
		text.setSize(font.getCharSet().getRenderedSize() * hud.getScaleY() * 1.2f);
		text.setColor(MaterialLibrary.get().color);
		text.setLocalTranslation(x, y, 0);
		hud.getNode().attachChild(text);
		return text;
	}

	private final Tickable updater = new Tickable() {
		@Override
		public void update(long timeNanos, long deltaNanos)
		{
			// The aircraft is compared by reference; on every change both effects are handed the
			// new one.
			if (game.getAircraftModel() != aircraft)
			{
				aircraft = game.getAircraftModel();
				FlashController.getInstance().handleEvent(aircraft, 1);
				ShakeController.getInstance().handleEvent(aircraft, 1);
			}
			// The progress is shown before the aircraft check, so the start screen advances and
			// goes away even while nothing is flown.
			if (startScreen != null)
				showProgress();
			Airframe frame = game.moveModel;
			if (frame == null)
				return;
			// Converts m/s to km/h, so 25 m/s becomes 90 km/h.
			float speed = frame.getAirSpeed() * 3.6f;
			display.update(-frame.getHeading(), speed, frame.getHeight(), frame.getRoll(), frame.getNick(),
					frame.getVerticalSpeed(), ControllerBinder.getFlightMode());
			airspeed.update(speed, timeNanos);
			// At most one sample every 0.2 s, which is about every 12th frame at 60 frames a
			// second. Because sampled starts at 0, the first frame at or after 0.2 s takes a
			// sample.
			if (timeNanos - sampled >= SAMPLE)
			{
				trend.pushSample(speed);
				sampled = timeNanos;
			}
			Vector3f felt = frame.getAcceleration();
			// The air speed times the turn rate is the centripetal acceleration of the turn.
			turn.updateTurn(felt.y, -frame.getTurnRate() * frame.getAirSpeed(), true);
			slip.updateSlip(felt.x, felt.y);
			// A rotor speed of 0.75 gives 1500 rpm.
			rpm.setRpm(Math.round(frame.getRotorSpeed() * RPM));
		}
	};

	public void showStartScreen()
	{
		// At most one start screen exists at a time.
		if (startScreen != null)
			return;
		// The panel is placed on the screen's first layer.
		startScreen = new DemoWelcomePanel(game, game.getScreen().getLayerElements().get(0));
		game.getNifty().subscribe(game.getScreen(), "buttonOrder", ButtonClickedEvent.class, (topic, event) ->
			BrowserLaunch.openURL("https://www.sim-site.example/cms/" + (LocaleManager.getInstance().isGerman() ? "de/registrieren/" : "register/")));
	}

	public void hideStartScreen()
	{
		if (startScreen == null)
			return;
		// Setting the field to null stops showProgress and lets showStartScreen build a new panel.
		startScreen.mainPanel.markForRemoval();
		startScreen = null;
	}

	public boolean isStartScreenShown()
	{
		return startScreen != null;
	}

	/**
	 * The start screen's progress bar: 5 % and the share of the scene switch counted down; when the
	 * loading is done the screen goes.
	 */
	private void showProgress()
	{
		PendingTransition pending = UpdateLoop.getInstance().getPendingEvent();
		// Loading is done only when no scene switch is pending and the client is no longer
		// loading.
		if (pending == null && !game.isLoading())
		{
			hideStartScreen();
			return;
		}
		// The countdown runs from 20 to 0, giving 5 %, then 52 % at 10, then 100 % at 0 (integer
		// division). With nothing pending but the client still loading, the bar is full.
		int percent = pending == null ? 100 : 5 + 95 * (20 - pending.countdown) / 20;
		startScreen.progressBar.setConstraintWidth(new SizeValue(percent + "%"));
		// The parent is laid out again so the new width is shown.
		startScreen.progressBar.getParent().layoutElements();
	}
}
