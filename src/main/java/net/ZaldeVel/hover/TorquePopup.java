/*
 * Builds and shows the torque configuration popup and ties it to the shared RingSettings. The
 * constructor creates a Nifty popup element, builds the window into it, registers with
 * NiftyManager, fills the four drop-downs, then copies the current settings into every check box
 * and drop-down before subscribing the button, check-box and window listeners.
 * TorqueButtonListener writes the controls back to RingSettings on accept, while cancel and the
 * window's own close only unregister the popup through close(). The host, localizer, popup element
 * and callback are package-visible so the window builder, labels and listeners can reach them
 * through their parent chains.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.control.GuiHost;

import org.bushe.swing.event.EventTopicSubscriber;

public final class TorquePopup extends PopupBase {
	private Screen screen;
	private Nifty nifty;
	/**
	 * Package-visible so TorqueWindowBuilder can read the display size when centering the window.
	 */
	GuiHost host;
	/**
	 * Every label and the window title read their text through this field while the window is
	 * built.
	 */
	Localizer localizer;
	private EventTopicSubscriber buttonListener;
	private EventTopicSubscriber checkBoxListener;
	private EventTopicSubscriber windowListener;
	/**
	 * Element that holds the window; the constructor and TorqueButtonListener look controls up in
	 * it by id.
	 */
	Element popup = null;
	boolean training;

	/**
	 * May be null; TorqueButtonListener checks it before calling onCancelled or onAccepted.
	 */
	TrainingCallback callback;

	public TorquePopup(GuiHost host, boolean training, TrainingCallback callback) {
		// The base gets 620 and 289 scaled by UiScale.scale for its size arguments plus the id
		// popupTorque; TorqueWindowBuilder reads popupWidth and popupHeight back for sizing and
		// centering.
		super(620 * UiScale.scale, 289 * UiScale.scale, 620 * UiScale.scale, 620 * UiScale.scale, 289 * UiScale.scale,
				289 * UiScale.scale, "popupTorque");

		this.host = host;
		this.callback = callback;
		// Screen and Nifty must be set first, because building, registering and subscribing below
		// all use them.
		this.screen = host.getScreen();
		this.nifty = host.getNifty();

		// Fetched before the window is built, since the title and every label look up their text
		// during the build.
		this.localizer = LocaleManager.getInstance().getLocalizer();
		this.training = training;

		if (this.popup == null) {
			// The builder's name is the popup id with Builder appended; createPopupWithId then
			// uses that registered name as the template and the plain popup id as the element id.
			PopupBuilder popupBuilder = new PopupBuilder(this.getPopupId() + "Builder");
			popupBuilder.childLayoutAbsolute();
			// add builder to nifty
			popupBuilder.registerPopup(this.nifty);
			// create the dialog by using the builder
			this.popup = this.nifty.createPopupWithId(this.getPopupId() + "Builder", this.getPopupId());
		}

		// The builder reads host, popupWidth, popupHeight and localizer from this object and adds
		// its content to the popup element, so all of them must already be set.
		if (this.window == null) {
			this.window = new TorqueWindowBuilder(this, "windowTorque", this.localizer.getString("torqueConfiguration"))
					.build(this.nifty, this.screen, this.popup);
		}
		// Registered before any listener is subscribed, and close() undoes exactly this
		// registration.
		net.ZaldeVel.nifty.NiftyManager.getInstance().register(screen, getPopupId(), this);
		// Must run before the stored indices are selected below, otherwise the lists would hold no
		// items at those positions.
		fillDropDowns();
		// Each axis has a Helix and a Me box that start as opposites of one stored flag: if
		// isPitchByHelix is true, checkBoxPitchHelix starts checked and checkBoxPitchMe unchecked.
		final CheckBox checkBoxPitchHelix = popup.findNiftyControl("checkBoxPitchHelix", CheckBox.class);
		checkBoxPitchHelix.setChecked(net.ZaldeVel.settings.RingSettings.getInstance().isPitchByHelix());
		final CheckBox checkBoxPitchMe = popup.findNiftyControl("checkBoxPitchMe", CheckBox.class);
		checkBoxPitchMe.setChecked(!net.ZaldeVel.settings.RingSettings.getInstance().isPitchByHelix());
		final CheckBox checkBoxNickHelix = popup.findNiftyControl("checkBoxNickHelix", CheckBox.class);
		checkBoxNickHelix.setChecked(net.ZaldeVel.settings.RingSettings.getInstance().isNickByHelix());
		final CheckBox checkBoxNickMe = popup.findNiftyControl("checkBoxNickMe", CheckBox.class);
		checkBoxNickMe.setChecked(!net.ZaldeVel.settings.RingSettings.getInstance().isNickByHelix());
		final CheckBox checkBoxRollHelix = popup.findNiftyControl("checkBoxRollHelix", CheckBox.class);
		checkBoxRollHelix.setChecked(net.ZaldeVel.settings.RingSettings.getInstance().isRollByHelix());
		final CheckBox checkBoxRollMe = popup.findNiftyControl("checkBoxRollMe", CheckBox.class);
		checkBoxRollMe.setChecked(!net.ZaldeVel.settings.RingSettings.getInstance().isRollByHelix());
		final CheckBox checkBoxRudderHelix = popup.findNiftyControl("checkBoxRudderHelix", CheckBox.class);
		checkBoxRudderHelix.setChecked(net.ZaldeVel.settings.RingSettings.getInstance().isRudderByHelix());
		final CheckBox checkBoxRudderMe = popup.findNiftyControl("checkBoxRudderMe", CheckBox.class);
		checkBoxRudderMe.setChecked(!net.ZaldeVel.settings.RingSettings.getInstance().isRudderByHelix());
		// Reverse has a single box that maps one to one onto its stored flag.
		final CheckBox checkBoxReverse = popup.findNiftyControl("checkBoxReverse", CheckBox.class);
		checkBoxReverse.setChecked(net.ZaldeVel.settings.RingSettings.getInstance().isReverse());
		final DropDown dropDownHeight = popup.findNiftyControl("dropDownHeight", DropDown.class);
		// The stored index has to lie within the list filled in fillDropDowns: 0 to 12 for height,
		// 0 to 7 for view, 0 to 16 for speed and 0 to 3 for area.
		dropDownHeight.selectItemByIndex(net.ZaldeVel.settings.RingSettings.getInstance().getHeightIndex());
		final DropDown dropDownViewDirection = popup.findNiftyControl("dropDownViewDirection", DropDown.class);
		dropDownViewDirection.selectItemByIndex(net.ZaldeVel.settings.RingSettings.getInstance().getViewDirectionIndex());
		final DropDown dropDownRotationSpeed = popup.findNiftyControl("dropDownRotationSpeed", DropDown.class);
		dropDownRotationSpeed.selectItemByIndex(net.ZaldeVel.settings.RingSettings.getInstance().getRotationSpeedIndex());
		final DropDown dropDownArea = popup.findNiftyControl("dropDownArea", DropDown.class);
		dropDownArea.selectItemByIndex(net.ZaldeVel.settings.RingSettings.getInstance().getAreaIndex());

		// Listeners are created and subscribed only after every control already holds its stored
		// value.
		this.checkBoxListener = new TorqueCheckBoxListener(this);
		this.buttonListener = new TorqueButtonListener(this);
		this.windowListener = new TorqueWindowClosedListener(this);

		// One listener serves both buttons and tells them apart by the clicked button's id, so
		// these ids must match those given in StartPanel and TrainingPanel.
		this.nifty.subscribe(this.screen, "torqueButtonCancel", ButtonClickedEvent.class, this.buttonListener);
		this.nifty.subscribe(this.screen, "torqueButtonOk", ButtonClickedEvent.class, this.buttonListener);
		// The window's own close goes to TorqueWindowClosedListener, which only calls close(), so
		// nothing is saved and the callback is not told.
		this.nifty.subscribe(this.screen, "windowTorque", WindowClosedEvent.class, this.windowListener);
		// All eight Helix and Me boxes share one check-box listener; the reverse box gets no
		// subscription.
		this.nifty.subscribe(this.screen, "checkBoxPitchHelix", CheckBoxStateChangedEvent.class,
				this.checkBoxListener);
		this.nifty.subscribe(this.screen, "checkBoxPitchMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		this.nifty.subscribe(this.screen, "checkBoxNickHelix", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		this.nifty.subscribe(this.screen, "checkBoxNickMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		this.nifty.subscribe(this.screen, "checkBoxRollHelix", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		this.nifty.subscribe(this.screen, "checkBoxRollMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		this.nifty.subscribe(this.screen, "checkBoxRudderHelix", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		this.nifty.subscribe(this.screen, "checkBoxRudderMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
		this.setDefaultButton("torqueButtonOk");
	}

	/**
	 * Adds localized items in list order, so each item's position is the index RingSettings
	 * stores; reordering any list changes what a saved index means. Runs once, from the
	 * constructor.
	 */
	private void fillDropDowns() {
		final DropDown dropDownHeight = popup.findNiftyControl("dropDownHeight", DropDown.class);
		// Thirteen entries, from heightsListM2 to heightsList10 as in HoverPopup, giving indices 0 to 12.
		String[] heights = { localizer.getString("heightsListM2"), localizer.getString("heightsListM1"), localizer.getString("heightsList0"),
				localizer.getString("heightsList1"), localizer.getString("heightsList2"), localizer.getString("heightsList3"),
				localizer.getString("heightsList4"), localizer.getString("heightsList5"), localizer.getString("heightsList6"),
				localizer.getString("heightsList7"), localizer.getString("heightsList8"), localizer.getString("heightsList9"),
				localizer.getString("heightsList10") };
		// Items are appended; nothing clears the list beforehand.
		for (int index = 0; index < heights.length; index++) {

			dropDownHeight.addItem(heights[index]);

		}

		final DropDown dropDownViewDirection = popup.findNiftyControl("dropDownViewDirection", DropDown.class);
		String[] views = { localizer.getString("viewsList0"), localizer.getString("viewsList1"),
				localizer.getString("viewsList2"), localizer.getString("viewsList3"), localizer.getString("viewsList4"),
				localizer.getString("viewsList5"), localizer.getString("viewsList6"), localizer.getString("viewsList7") };
		for (int index = 0; index < views.length; index++) {

			dropDownViewDirection.addItem(views[index]);

		}

		final DropDown dropDownRotationSpeed = popup.findNiftyControl("dropDownRotationSpeed", DropDown.class);
		String[] speeds = { localizer.getString("speedList0"), localizer.getString("speedList1"),
				localizer.getString("speedList2"), localizer.getString("speedList3"), localizer.getString("speedList4"),
				localizer.getString("speedList5"), localizer.getString("speedList6"), localizer.getString("speedList7"),
				localizer.getString("speedList8"), localizer.getString("speedList9"), localizer.getString("speedList10"),
				localizer.getString("speedList11"), localizer.getString("speedList12"), localizer.getString("speedList13"),
				localizer.getString("speedList14"), localizer.getString("speedList15"), localizer.getString("speedList16") };
		for (int index = 0; index < speeds.length; index++) {

			dropDownRotationSpeed.addItem(speeds[index]);

		}

		final DropDown dropDownArea = popup.findNiftyControl("dropDownArea", DropDown.class);
		// Area items are fixed strings, not localized like the other three lists, giving indices 0
		// to 3.
		dropDownArea.addItem("S");
		dropDownArea.addItem("M");
		dropDownArea.addItem("L");
		dropDownArea.addItem("XL");
	}

	/**
	 * Only unregisters the popup id from NiftyManager; it writes no settings and calls no
	 * callback, so callers needing either must do it themselves, as TorqueButtonListener does.
	 */
	@Override
	public final void close() {
		net.ZaldeVel.nifty.NiftyManager.getInstance().unregister(this.getPopupId());
	}
	
}
