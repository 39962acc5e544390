package net.ZaldeVel.nifty;

import com.jme3.math.Vector3f;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.instruments.AirspeedGauge;
import net.ZaldeVel.instruments.HudDisplay;
import net.ZaldeVel.instruments.RescueButton;
import net.ZaldeVel.instruments.RewindButton;
import net.ZaldeVel.instruments.RpmDisplay;
import net.ZaldeVel.instruments.SlipIndicator;
import net.ZaldeVel.instruments.TrendGraph;
import net.ZaldeVel.instruments.TurnIndicator;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.scene.FlashController;
import net.ZaldeVel.scene.ShakeController;
import net.ZaldeVel.scene.Tickable;
import net.ZaldeVel.scene.UpdateLoop;
import net.ZaldeVel.world.aircraft.Airframe;

/**
 * The head-up display on the GUI node (view.UiScale), with the start screen shown when the client
 * has started (unless warnings or the beginners' setup come first). Each frame it shows the values
 * of the aircraft flown: the HUD display (heading, air speed in km/h, height, attitude, vertical
 * speed, flight mode), the air speed gauge, its trend graph (a sample each 0.2 s), the turn and slip
 * indicators and the rotor speed; and it tells the flash and shake effects which aircraft it is.
 */
public final class Hud
{
	/** Time between two samples of the trend graph, ns */
	private static final long SAMPLE = 200000000L;

	private static Hud instance;

	private boolean startScreenShown;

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
	 * On the first frame: builds the HUD, the effects are shown on the client at its scale, and the
	 * frame loop updates them and the HUD.
	 */
	public void init(GuiHost game)
	{
		this.game = game;
		net.ZaldeVel.view.UiScale hud = new net.ZaldeVel.view.UiScale(game);
		display = new HudDisplay(hud, hud);
		airspeed = new AirspeedGauge(hud, hud);
		trend = new TrendGraph(hud, hud);
		trend.setShown(false);
		turn = new TurnIndicator(hud, hud);
		slip = new SlipIndicator(hud, hud);
		rpm = new RpmDisplay(hud, hud);
		new RescueButton(game);
		new RewindButton(game);
		FlashController.getInstance().setOwner(UiScale.forGame(game), hud.getScaleX(), hud.getScaleY());
		ShakeController.getInstance().setOwner(UiScale.forGame(game), hud.getScaleX(), hud.getScaleY());
		UpdateLoop.getInstance().addListener(updater);
		UpdateLoop.getInstance().addListener(FlashController.getInstance());
		UpdateLoop.getInstance().addListener(ShakeController.getInstance());
	}

	private final Tickable updater = new Tickable() {
		@Override
		public void update(long timeNanos, long deltaNanos)
		{
			if (game.getAircraftModel() != aircraft)
			{
				aircraft = game.getAircraftModel();
				FlashController.getInstance().handleEvent(aircraft, 1);
				ShakeController.getInstance().handleEvent(aircraft, 1);
			}
			Airframe frame = game.moveModel;
			if (frame == null)
				return;
			float speed = frame.getAirSpeed() * 3.6f;
			display.update(-frame.getHeading(), speed, frame.getHeight(), frame.getRoll(), frame.getNick(),
					frame.getVerticalSpeed(), ControllerBinder.getFlightMode());
			airspeed.update(speed, timeNanos);
			if (timeNanos - sampled >= SAMPLE)
			{
				trend.pushSample(speed);
				sampled = timeNanos;
			}
			Vector3f felt = frame.getAcceleration();
			turn.updateTurn(felt.y, -frame.getTurnRate() * frame.getAirSpeed(), true);
			slip.updateSlip(felt.x, felt.y);
			rpm.setRpm(Math.round(frame.getRpm()));
		}
	};

	public void showStartScreen()
	{
		startScreenShown = true;
	}

	public void hideStartScreen()
	{
		startScreenShown = false;
	}

	public boolean isStartScreenShown()
	{
		return startScreenShown;
	}
}
