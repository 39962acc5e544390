/*
 * Builds the dialog's popup element and window, registers it with NiftyManager, loads the time
 * dropdown from FailureSettings, and routes both button ids to one AutorotationButtonListener. The
 * listener's isActive check looks up that registration. The dropdown is found in the built window,
 * so the window must exist before items are added.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.FailureSettings;

/**
 * Dialog that starts the autorotation training: the autorotation time, read from FailureSettings
 * on open and written back on Start training, which then calls onAccepted; Close calls
 * onCancelled.
 */
public final class AutorotationPopup extends PopupBase {
	private Screen screen;
	private Nifty nifty;
	GuiHost host;
	Localizer localizer;
	private EventTopicSubscriber buttonListener;
	Element popup;
	TrainingCallback callback;

	public AutorotationPopup(GuiHost host, TrainingCallback callback) {
		// Every size is multiplied by UiScale.scale, so at scale 2 the 400 and 120 become 800 and
		// 240.
		super(400 * UiScale.scale, 120 * UiScale.scale, 400 * UiScale.scale, 400 * UiScale.scale, 120 * UiScale.scale,
				120 * UiScale.scale, "popupAutorotation");
		// Host is set before the window is built, because AutorotationWindowBuilder centres itself
		// from the host's display size.
		this.host = host;
		this.callback = callback;
		this.screen = host.getScreen();
		this.nifty = host.getNifty();
		this.localizer = LocaleManager.getInstance().getLocalizer();
		this.popup = createPopup(this.nifty);
		this.window = new AutorotationWindowBuilder(this, "windowAutorotation", this.localizer.getString("autoRotation"))
				.build(this.nifty, this.screen, this.popup);
		NiftyManager.getInstance().register(this.screen, getPopupId(), this);
		// The list positions are the stored index, so the items go in before it is selected.
		final DropDown dropDownArTime = popup.findNiftyControl("dropDownArTime", DropDown.class);
		for (int seconds : FailureSettings.AR_SECONDS) {
			// Each entry shows its seconds with an " s" suffix; for example, 30 becomes "30 s".
			dropDownArTime.addItem(seconds + " s");
		}
		dropDownArTime.selectItemByIndex(FailureSettings.getInstance().getArTimeIndex());

		this.buttonListener = new AutorotationButtonListener(this);
		// The listener tells the two buttons apart by their id, so both subscriptions share one
		// instance.
		this.nifty.subscribe(this.screen, "autorotationButtonCancel", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "autorotationButtonOk", ButtonClickedEvent.class, this.buttonListener);
		this.setDefaultButton("autorotationButtonOk");
	}
}
