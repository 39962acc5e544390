package net.ZaldeVel.nifty;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.scene.FlashController;
import net.ZaldeVel.scene.ShakeController;
import net.ZaldeVel.scene.Tickable;
import net.ZaldeVel.scene.UpdateLoop;

/**
 * The head-up display, with the start screen shown when the client has started (unless warnings or
 * the beginners' setup come first). Each frame it tells the flash and shake effects which aircraft
 * is flown.
 */
public final class Hud
{
	private static Hud instance;

	private boolean startScreenShown;

	private GuiHost game;

	private AircraftModel aircraft;

	public static synchronized Hud getInstance()
	{
		if (instance == null)
			instance = new Hud();
		return instance;
	}

	/**
	 * On the first frame: the effects are shown on the client at the scale of its screen, and the
	 * frame loop updates them and the HUD.
	 */
	public void init(GuiHost game)
	{
		this.game = game;
		float scale = game.getCamera().getHeight() / 1000f;
		FlashController.getInstance().setOwner(UiScale.forGame(game), scale, scale);
		ShakeController.getInstance().setOwner(UiScale.forGame(game), scale, scale);
		UpdateLoop.getInstance().addListener(frame);
		UpdateLoop.getInstance().addListener(FlashController.getInstance());
		UpdateLoop.getInstance().addListener(ShakeController.getInstance());
	}

	private final Tickable frame = new Tickable() {
		@Override
		public void update(long timeNanos, long deltaNanos)
		{
			if (game.getAircraftModel() != aircraft)
			{
				aircraft = game.getAircraftModel();
				FlashController.getInstance().handleEvent(aircraft, 1);
				ShakeController.getInstance().handleEvent(aircraft, 1);
			}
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
