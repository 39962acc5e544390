package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyManager;

/**
 * The beginners' setup, opened on the first start when sound and a joystick are there; the
 * simulation is paused meanwhile. It says what to set up first, opens the controller configuration
 * when asked, and closing it keeps that the setup is done and lets the simulation run.
 */
public final class Onboarding extends PopupBase {

	public Onboarding(final GuiHost game) {
		// 420 by 230 at scale 1.0, not resizable.
		super(420 * UiScale.scale, 230 * UiScale.scale, 420 * UiScale.scale, 420 * UiScale.scale, 230 * UiScale.scale, 230 * UiScale.scale, "popupOnboarding");
		final Localizer strings = LocaleManager.getInstance().getLocalizer();
		final int s = UiScale.scale;
		Nifty nifty = game.getNifty();
		Screen screen = game.getScreen();
		Element popup = createPopup(nifty);

		WindowBuilder windowBuilder = centredWindow(game, "windowOnboarding", strings.getString("firstStartTitle"));
		windowBuilder.panel(new PanelBuilder() {{
			childLayoutVertical();
			padding(8 * s + "px");
			text(new TextBuilder("onboardingText") {{
				text(strings.getString("firstStartText"));
				font(FontManager.getInstance().getFontName());
				color(Color.BLACK);
				textHAlignLeft();
				// The text wraps at the panel width, so long translations grow downward instead of
				// sideways.
				wrap(true);
				width("100%");
			}});
			panel(new PanelBuilder() {{ height(16 * s + "px"); }});
			// The controller button is 160 px wide, wider than the usual 120, to fit its longer
			// label.
			panel(buttonRow(s, "onboardingButtonController", strings.getString("controllerConfiguration"), 160, "onboardingButtonClose", strings.getString("close")));
		}});
		window = windowBuilder.build(nifty, screen, popup);

		NiftyManager.getInstance().register(screen, getPopupId(), this);
		// Each click opens a new controller configuration popup, and this window stays open
		// underneath.
		nifty.subscribe(screen, "onboardingButtonController", ButtonClickedEvent.class, (topic, event) -> new ControllerConfigPopup(game));
		nifty.subscribe(screen, "onboardingButtonClose", ButtonClickedEvent.class, (topic, event) -> {
			// The setup is marked done before the simulation resumes and the window closes.
			game.setSetupDone();
			Engine.getInstance().resume();
			close();
		});
		// Close is the default button, so confirming finishes the setup.
		setDefaultButton("onboardingButtonClose");
	}
}
