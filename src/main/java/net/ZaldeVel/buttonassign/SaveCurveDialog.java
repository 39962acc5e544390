/*
 * The constructor registers a popup, builds a centred window holding a name field, a comment field
 * and two buttons, and subscribes OK, Cancel and the window's close event. ok() and cancel() do
 * nothing unless this popup is active; both close it first and then report the result to the
 * callback, together with the curve type. The second constructor supplies a callback that resumes
 * the Engine on any result and, when a name was given, saves through VideoManager.
 */
package net.ZaldeVel.buttonassign;

import java.io.File;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.Options;
import net.ZaldeVel.ui.ResultCallback;
import net.ZaldeVel.video.VideoManager;

/**
 * Asks for the name and a comment under which the stick curves or a part of a flight are saved.
 * OK hands both to the callback, which saves; an empty name is refused with a message and the
 * dialog stays. Cancel and the window's close control hand on a null name. Given the options, it
 * saves the recorded flight into their flight folder and lets the engine, paused for it, run on.
 */
public final class SaveCurveDialog extends PopupBase {
	/**
	 * Package-visible; ok() reads both text fields from it after the dialog has closed.
	 */
	Element popup;
	/**
	 * Not used to build the window; it is handed back unchanged to the callback.
	 */
	private final CurveType type;
	private final ResultCallback callback;
	/**
	 * Taken once per dialog, so every string here comes from the locale that was current when the
	 * dialog was built.
	 */
	private final Localizer localizer = LocaleManager.getInstance().getLocalizer();

	public SaveCurveDialog(GuiHost host, CurveType type, ResultCallback callback) {
		// 400 by 190 px at scale 1.0.
		super(400 * UiScale.scale, 190 * UiScale.scale, 400 * UiScale.scale, 400 * UiScale.scale, 190 * UiScale.scale,
				190 * UiScale.scale, "popupSaveCurve");
		this.type = type;
		this.callback = callback;
		final int s = UiScale.scale;
		Nifty nifty = host.getNifty();
		Screen screen = host.getScreen();
		// A popup definition is registered under popupId plus "Builder", and the popup element is
		// then created from it under popupId; each new dialog registers the definition again.
		new PopupBuilder(getPopupId() + "Builder") {{ childLayoutAbsolute(); }}.registerPopup(nifty);
		popup = nifty.createPopupWithId(getPopupId() + "Builder", getPopupId());
		WindowBuilder windowBuilder = new WindowBuilder("windowSaveCurve", localizer.getString("buttonSave"));
		windowBuilder.set("revert", "false");
		windowBuilder.set("drop", "false");
		// With hideOnClose, the window's close control hides the window and fires a
		// WindowClosedEvent, which the subscription below routes to cancel().
		windowBuilder.set("hideOnClose", "true");
		// The window is centred: on a 1280 by 720 display at scale 1, x = 640 - 200 = 440 and y =
		// 360 - 95 = 265.
		windowBuilder.x(host.getDisplay().getWidth() / 2 - popupWidth / 2 + "px");
		windowBuilder.y(host.getDisplay().getHeight() / 2 - popupHeight / 2 + "px");
		windowBuilder.width(popupWidth + "px");
		windowBuilder.height(popupHeight + "px");
		windowBuilder.panel(new PanelBuilder() {{
			childLayoutVertical();
			padding(8 * s + "px");
			panel(row("saveName", "saveCurveName"));
			panel(row("saveComment", "saveCurveComment"));
			panel(new PanelBuilder() {{
				childLayoutHorizontal();
				alignCenter();
				height(40 * s + "px");
				control(new ButtonBuilder("saveCurveButtonOk", localizer.getString("buttonOK")) {{
					width(100 * s + "px");
					height(22 * s + "px");
					valignCenter();
				}});
				control(new ButtonBuilder("saveCurveButtonCancel", localizer.getString("buttonCancel")) {{
					width(100 * s + "px");
					height(22 * s + "px");
					valignCenter();
					marginLeft(20 * s + "px");
				}});
			}});
		}});
		window = windowBuilder.build(nifty, screen, popup);
		NiftyManager.getInstance().register(screen, getPopupId(), this);
		nifty.subscribe(screen, "saveCurveButtonOk", ButtonClickedEvent.class, (topic, event) -> ok());
		nifty.subscribe(screen, "saveCurveButtonCancel", ButtonClickedEvent.class, (topic, event) -> cancel());
		// The window's close control counts as Cancel, so the callback also gets a null name
		// there.
		nifty.subscribe(screen, "windowSaveCurve", WindowClosedEvent.class, (topic, event) -> cancel());
		setDefaultButton("saveCurveName");
	}

	public SaveCurveDialog(GuiHost host, CurveType type, Options options) {
		// The third lambda parameter receives the CurveType passed in, not a success flag.
		this(host, type, (name, comment, saved) -> {
			Engine.getInstance().resume();
			// The file name is built from the sanitized name plus VideoManager.EXTENSION, while
			// the raw name and the comment are passed on as well.
			if (name != null)
				VideoManager.getInstance().save(new File(options.getFlightDir() + AssetHub.sanitize(name) + VideoManager.EXTENSION), name, comment);
		});
	}

	/**
	 * A row of the label (a locale key) and its text field.
	 */
	private PanelBuilder row(final String key, final String id) {
		final int s = UiScale.scale;
		// Each row is 34 px high at scale 1; the label is 100 px wide and the field takes the
		// remaining width through "*".
		return new PanelBuilder() {{
			childLayoutHorizontal();
			height(34 * s + "px");
			text(new TextBuilder() {{
				text(localizer.getString(key));
				font(FontManager.getInstance().getFontName());
				color(Color.BLACK);
				textHAlignLeft();
				width(100 * s + "px");
				height("100%");
			}});
			control(new TextFieldBuilder(id) {{
				width("*");
				height(22 * s + "px");
				valignCenter();
			}});
		}};
	}

	private void ok() {
		if (NiftyManager.getInstance().isActive(getPopupId())) {
			// The name is passed on untrimmed; trimming is used only for the empty check.
			String name = popup.findNiftyControl("saveCurveName", TextField.class).getRealText();
			// A name made only of spaces counts as empty: a message is shown, and the dialog stays
			// open with its text.
			if (name.trim().isEmpty()) {
				Dialogs.getInstance().showMessage(localizer.getString("saveNameMissing"));
				return;
			}
			// The dialog closes before the callback runs, so the callback cannot keep it open.
			close();
			callback.onResult(name, popup.findNiftyControl("saveCurveComment", TextField.class).getRealText(), type);
		}
	}

	private void cancel() {
		// The guard ignores a Cancel or close event that arrives while another popup is active.
		if (NiftyManager.getInstance().isActive(getPopupId())) {
			close();
			// A null name and a null comment mean nothing is to be saved; the curve type is still
			// passed on.
			callback.onResult(null, null, type);
		}
	}
}
