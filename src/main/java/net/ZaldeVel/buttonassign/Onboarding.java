package net.ZaldeVel.buttonassign;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.nifty.Hud;

/**
 * The beginners' setup, opened on the first start when sound and a joystick are there; the
 * simulation is paused meanwhile. Its steps are still to come, so it ends at once: the simulation
 * runs on and the start screen is shown.
 */
public final class Onboarding {

	public Onboarding(GuiHost game) {
		Engine.getInstance().resume();
		Hud.getInstance().showStartScreen();
	}
}
