package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.net.InetAddress;
import java.net.UnknownHostException;

import net.ZaldeVel.buttonassign.CameraPopup;
import net.ZaldeVel.buttonassign.ControllerConfigPopup;
import net.ZaldeVel.buttonassign.DeviceSelectionPopup;
import net.ZaldeVel.buttonassign.FlightCurveWindow;
import net.ZaldeVel.buttonassign.SettingsPopup;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.KeyboardBindingPopup;
import net.ZaldeVel.load.ShadowDialog;
import net.ZaldeVel.load.SizePopup;
import net.ZaldeVel.load.SoundOptionsPopup;
import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.nifty.MenuItemList;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.sim.DroneSetup;

/**
 * The configuration menu: each item opens a configuration dialog. Items 5 and 9 are separators.
 * The canvas-size dialog calls back applySize.
 */
public final class ConfigurationSubmenu extends BaseScreen implements MenuListener
{
	/** Locale keys of the items' texts: the dialogs' titles; null for the separators */
	private static final String[] TEXTS = { "globalSettings", "zoomCameraConfiguration", "stickCurvesConfiguration",
			"controllerConfiguration", "keyAssignmentWindow", null, "soundConfiguration", "shadowConfiguration", "windowSize", null,
			"deviceSelectionWindow" };

	public ConfigurationSubmenu(UiScale app, GuiHost host, Nifty nifty, Screen screen)
	{
		super(app, host, nifty, screen);
	}

	@Override
	protected void createMenu()
	{
		menu = new MenuItemList(nifty, screen, false, this);
		for (String text : TEXTS)
			menu.addItem(text == null ? "-----------------" : "", text != null, null);
		menu.addListener(this);
	}

	@Override
	public void fillMenuItems()
	{
		setTexts(TEXTS);
	}

	@Override
	public void itemClicked(int item)
	{
		// The cases are TEXTS indexes; 5 and 9 are the separators and have no case.
		switch (item)
		{
			case 0:
				new SettingsPopup(host);
				break;
			case 1:
				new CameraPopup(host);
				break;
			case 2:
				// the stick curves of the aircraft's setup, pitch curves included
				DroneSetup setup = DroneSetup.getInstance();
				FlightCurveWindow window = new FlightCurveWindow(host, 1, 0, setup, setup, true, true, true, setup);
				// Curve types 1 to 3 get expo, dual rate and dead band; types 4 and 5 below take
				// the pitch and throttle curves.
				for (int type = 1; type <= 3; type++)
					window.setStickCurves(type, setup.getExpo(type), setup.getDualRate(type), setup.getDeadBand(type));
				window.setCurveValues(4, setup.getPitchCurves());
				window.setCurveValues(5, setup.getThrottleCurves());
				window.setFlightModes(setup.getFlightModes()[0], setup.getFlightModes()[1], setup.getFlightModes()[2]);
				// Started only after all the curve values and flight modes are set.
				window.onScreenStart();
				break;
			case 3:
				new ControllerConfigPopup(host);
				break;
			case 4:
				// the keys of the running controller; OK changes them in place, kept in its file
				new KeyboardBindingPopup(host, host.getInput().getKeyMap(), ok -> host.getInput().saveKeyMap());
				break;
			case 6:
				new SoundOptionsPopup(host);
				break;
			case 7:
				new ShadowDialog(host);
				break;
			case 8:
				new SizePopup(host, this);
				break;
			case 10:
				// the addresses of this computer; the dialog keeps the one chosen as the standard
				try
				{
					// This host's name is resolved to all of its addresses. If that fails, the
					// error is logged and no dialog opens.
					new DeviceSelectionPopup(host, InetAddress.getAllByName(InetAddress.getLocalHost().getHostName()), null, 0);
				}
				catch (UnknownHostException e)
				{
					ErrorLog.getInstance().log("No network address: " + e.getMessage());
				}
				break;
		}
	}

	/**
	 * 0: the list is as wide as its widest text.
	 */
	@Override
	public int computeMaxWidth()
	{
		return 0;
	}

	/**
	 * Resizes the running window; when store is true the size is also kept for the next start.
	 */
	public void applySize(boolean store, int width, int height)
	{
		host.getDisplay().setResolution(width, height);
		// With store false, the new size lasts only until the next start, which uses the stored
		// size.
		host.restart();
		if (store)
		{
			UiScale.windowWidth = width;
			UiScale.windowHeight = height;
			UiScale.storeSettings();
		}
	}
}
