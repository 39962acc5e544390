package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;
import de.lessvoid.nifty.controls.tabs.builder.TabGroupBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;

/**
 * The window holds a tab for each idle-up set ("1", "2", "3", "AR"): the curve controls of nick,
 * roll and rudder, the pitch curve (only when pitch is enabled) and the throttle curve, the
 * feed-forward sliders and, on the tabs 1 to 3, the flight mode. The buttons are below the tabs.
 * The window cannot be dragged, reverted or focused. Closing it only hides it.
 */
final class WindowFlightCurveBuilder extends WindowBuilder {

	WindowFlightCurveBuilder(final FlightCurveWindow popup, final String id, final String text) {
		super(id, text);
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		this.focusable(false);
		// Centers the window on the host screen. For a 1280-wide screen and a 1120-wide popup, x is
		// 80.
		x((popup.host.getDisplay().getWidth()/2 - popup.popupWidth/2) + "px");
		y((popup.host.getDisplay().getHeight()/2 - popup.popupHeight/2) + "px");
		width(popup.popupWidth + "px");
		height(popup.popupHeight + "px");
		final TabGroupBuilder tabGroup = new TabGroupBuilder("flightTabGroup");
		// The tab group is 20 scaled px narrower than the window.
		tabGroup.width((popup.popupWidth - 20 * UiScale.scale) + "px");
		final String[] captions = { "idleUp1", "idleUp2", "idleUp3", "autoRotation" };
		for (int i = 0; i < 4; i++) {
			// Tab ids run from "tabID1" to "tabID4", one above the loop index. The captions follow
			// the order of idleUpSuffixes.
			TabBuilder tab = new TabBuilder("tabID" + (i + 1), popup.localizer.getString(captions[i]));
			tab.panel(tabPanel(popup, i));
			tabGroup.control(tab);
		}
		panel(new PanelBuilder() {{
			childLayoutVertical();
			control(tabGroup);
			panel(new PanelBuilder() {{
				childLayoutHorizontal();
				alignCenter();
				height(40 * UiScale.scale + "px");
				control(button("flightCurveButtonOk", popup.localizer.getString("buttonOK")));
				control(button("flightCurveButtonOkSave", popup.localizer.getString("buttonOkSave")));
				control(button("flightCurveButtonLoadCurve", popup.localizer.getString("buttonLoad")));
				control(button("flightCurveButtonSaveCurve", popup.localizer.getString("buttonSave")));
				control(button("flightCurveButtonCancel", popup.localizer.getString("buttonCancel")));
			}});
		}});
	}

	/**
	 * One idle-up set: index 0 to 3 picks the suffix from idleUpSuffixes, so the ids are, for
	 * example, "idleUp2Nick", "slider2FFRoll" and "IdleUp2DropDownFlightMode".
	 */
	private static PanelBuilder tabPanel(final FlightCurveWindow popup, final int index) {
		final String suffix = popup.idleUpSuffixes[index];
		final Localizer localizer = popup.localizer;
		return new PanelBuilder() {{
			childLayoutVertical();
			padding(10 * UiScale.scale + "px");
			panel(new PanelBuilder() {{
				childLayoutHorizontal();
				// 180 px high at scale 1.0. With pitch enabled it holds five curve controls,
				// otherwise four.
				height(180 * UiScale.scale + "px");
				control(curve("idleUp" + suffix + "Nick", "StickCurveControl", localizer.getString("cyclicNick"), localizer));
				control(curve("idleUp" + suffix + "Roll", "StickCurveControl", localizer.getString("cyclicRoll"), localizer));
				control(curve("idleUp" + suffix + "Rudder", "StickCurveControl", localizer.getString("rudder"), localizer));
				// Without pitch no control such as "idleUp1Pitch" exists, so any lookup of it must
				// also check pitchEnabled.
				if (popup.pitchEnabled) {
					control(curve("idleUp" + suffix + "Pitch", "PitchCurveControl", localizer.getString("collectivePitch"), localizer));
				}
				control(curve("idleUp" + suffix + "Throttle", "ThrottleCurveControl", localizer.getString("throttleCurve"), localizer));
			}});
			panel(new PanelBuilder() {{
				childLayoutHorizontal();
				height(30 * UiScale.scale + "px");
				feedForward(this, suffix, "Nick", localizer.getString("feedForwardNick"));
				feedForward(this, suffix, "Roll", localizer.getString("feedForwardRoll"));
				// The feed-forward pitch slider is built even when pitch is disabled.
				feedForward(this, suffix, "Pitch", localizer.getString("feedForwardPitch"));
			}});
			// The autorotation set has no flight mode.
			if (index < 3) {
				panel(new PanelBuilder() {{
					childLayoutHorizontal();
					height(30 * UiScale.scale + "px");
					text(label(localizer.getString("flightMode"), 150));
					// This id starts with a capital "IdleUp", unlike the curve ids.
					control(new DropDownBuilder("IdleUp" + suffix + "DropDownFlightMode") {{
						width(200 * UiScale.scale + "px");
						height(22 * UiScale.scale + "px");
						valignCenter();
					}});
				}});
			}
		}};
	}

	private static ControlBuilder curve(String id, String control, String title, Localizer localizer) {
		ControlBuilder curve = new ControlBuilder(id, control);
		// Every curve control gets the same localized expo, dual rate and dead band captions; only
		// the title differs.
		curve.set("curveTitle", title);
		curve.set("expo", localizer.getString("expo"));
		curve.set("dualRate", localizer.getString("dualRate"));
		curve.set("deadBand", localizer.getString("deadBand"));
		return curve;
	}

	/**
	 * The label, the slider (0 to 100) and its percentage, for example "slider1FFNick" and
	 * "text1FFNick".
	 */
	private static void feedForward(PanelBuilder row, final String suffix, final String axis, String title) {
		// One group is 10 margin + 165 label + 115 slider + 60 text = 350 scaled px, so the row of
		// three needs 1050 at scale 1.0.
		row.text(label(title, 165));
		// false gives a horizontal slider.
		row.control(new SliderBuilder("slider" + suffix + "FF" + axis, false) {{
			min(0);
			max(100);
			stepSize(1);
			// The slider's buttons move it by 5 and dragging moves it by 1.
			buttonStepSize(5);
			width(115 * UiScale.scale + "px");
			height(20 * UiScale.scale + "px");
			valignCenter();
		}});
		row.text(new TextBuilder("text" + suffix + "FF" + axis) {{
			// Shows "0%" whatever the slider holds, until SliderListener rewrites it on a change.
			text("0%");
			font(FontManager.getInstance().getFontName());
			color(Color.BLACK);
			width(60 * UiScale.scale + "px");
			height("100%");
		}});
	}

	private static TextBuilder label(final String text, final int width) {
		return new TextBuilder() {{
			text(text);
			font(FontManager.getInstance().getFontName());
			color(Color.BLACK);
			textHAlignLeft();
			width(width * UiScale.scale + "px");
			height("100%");
			marginLeft(10 * UiScale.scale + "px");
		}};
	}

	private static ButtonBuilder button(String id, String label) {
		ButtonBuilder button = new ButtonBuilder(id, label);
		// Five buttons of 120 with a 10 margin each need 650 scaled px.
		button.width(120 * UiScale.scale + "px");
		button.height(22 * UiScale.scale + "px");
		button.valignCenter();
		button.marginLeft(10 * UiScale.scale + "px");
		return button;
	}
}
