/*
 * Builds and runs the shadow settings popup. The constructor creates the popup and builds the
 * window tree into it, registers the popup id with NiftyManager and fills the edge-filter list. It
 * then copies the current values from ShadowSettings into every control and subscribes listeners
 * for the two buttons and for the window's close event. ShadowButtonListener later reads the same
 * controls back and hands them to ShadowSettings. Both listeners call close(), which unregisters
 * the popup id. The popup, localizer, owner and handling fields are package-visible because the
 * listeners and builder classes read them.
 */
package net.ZaldeVel.load;

import static net.ZaldeVel.menu.UiScale.scale;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.ShadowSettings;
import net.ZaldeVel.control.GuiHost;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The Class ShadowDialog.
 */
public final class ShadowDialog extends PopupBase {

	/** The screen. */
	private Screen screen;

	/** The nifty. */
	private Nifty nifty;

	/** The owner. */
	GuiHost owner;

	/** The localizer. */
	Localizer localizer;

	/** The popup. */
	Element popup = null;

	/** The handling. */
	boolean handling = false;

	/** The button listener. */
	private EventTopicSubscriber buttonListener;

	/** The window listener. */
	private EventTopicSubscriber windowListener;

	/**
	 * Instantiates a new shadow dialog.
	 * 
	 * @param owner
	 *            the owner
	 */
	public ShadowDialog(final GuiHost owner) {

		// Every size is multiplied by the UI scale, so with scale 2 the values 320 and 520 become
		// 640 and 1040. ShadowWindowBuilder later reads popupWidth and popupHeight to size and
		// centre the window.
		super(320 * scale, 520 * scale, 320 * scale, 320 * scale, 520 * scale,
				520 * scale, "popupShadow");

		// owner and localizer have to be set before the window is built. ShadowWindowBuilder
		// centres the window on owner.getDisplay(), and the header and label texts read
		// dialog.localizer while they are constructed.
		this.owner = owner;

		screen = owner.getScreen();
		nifty = owner.getNifty();
		localizer = LocaleManager.getInstance().getLocalizer();

		// builds the popup and its window only once
		if (popup == null) {
			// The builder is registered under the popup id plus "Builder". The live popup is
			// created from that registration with the plain popup id, which is the id that
			// NiftyManager and the listeners use.
			PopupBuilder builder = new PopupBuilder(getPopupId() + "Builder");
			builder.childLayoutAbsolute();
			builder.registerPopup(nifty);
			popup = nifty.createPopupWithId(getPopupId() + "Builder",
					getPopupId());
		}
		// window belongs to PopupBase; the window is built into the popup only when it has
		// not been set yet.
		if (window == null) {
			// Building the window constructs the whole panel tree, so every control id looked up
			// below exists only after this call.
			window = new ShadowWindowBuilder(this, "windowShadow",
					localizer.getString("shadowConfiguration")).build(nifty,
					screen, popup);
		}

		NiftyManager.getInstance().register(screen, getPopupId(), this);

		// This must run before the selection below, since selectItemByIndex needs the items to
		// exist.
		populateFilterDropDown();

		DropDown filterDropDown = popup.findNiftyControl("dropDownEdgeFiltering",
				DropDown.class);
		filterDropDown.selectItemByIndex(ShadowSettings.getInstance()
				.getEdgeFiltering());

		TextField shadowIntensityField = popup.findNiftyControl(
				"shadowIntensity", TextField.class);
		// Concatenating with "" turns the stored float into text such as "0.7", the same form that
		// Float.parseFloat in the button listener reads back.
		shadowIntensityField.setText(""
				+ ShadowSettings.getInstance().getShadowIntensity());

		TextField shadowLambdaField = popup.findNiftyControl("shadowLambda",
				TextField.class);
		shadowLambdaField.setText(""
				+ ShadowSettings.getInstance().getShadowLambda());

		// Each checkbox mirrors one ShadowSettings getter, and symbol and line have only a cast
		// box.
		CheckBox receiveShadowHeliCheckBox = popup.findNiftyControl(
				"checkBoxReceiveShadowHeli", CheckBox.class);
		receiveShadowHeliCheckBox.setChecked(ShadowSettings.getInstance()
				.isReceiveShadowHeli());

		CheckBox castShadowHeliCheckBox = popup.findNiftyControl(
				"checkBoxCastShadowHeli", CheckBox.class);
		castShadowHeliCheckBox.setChecked(ShadowSettings.getInstance()
				.isCastShadowHeli());

		CheckBox receiveShadowBoxCheckBox = popup.findNiftyControl(
				"checkBoxReceiveShadowBox", CheckBox.class);
		receiveShadowBoxCheckBox.setChecked(ShadowSettings.getInstance()
				.isReceiveShadowBox());

		CheckBox castShadowBoxCheckBox = popup.findNiftyControl(
				"checkBoxCastShadowBox", CheckBox.class);
		castShadowBoxCheckBox.setChecked(ShadowSettings.getInstance()
				.isCastShadowBox());

		CheckBox receiveShadowBallCheckBox = popup.findNiftyControl(
				"checkBoxReceiveShadowBall", CheckBox.class);
		receiveShadowBallCheckBox.setChecked(ShadowSettings.getInstance()
				.isReceiveShadowBall());

		CheckBox castShadowBallCheckBox = popup.findNiftyControl(
				"checkBoxCastShadowBall", CheckBox.class);
		castShadowBallCheckBox.setChecked(ShadowSettings.getInstance()
				.isCastShadowBall());

		CheckBox receiveShadowBalloonCheckBox = popup.findNiftyControl(
				"checkBoxReceiveShadowBalloon", CheckBox.class);
		receiveShadowBalloonCheckBox.setChecked(ShadowSettings.getInstance()
				.isReceiveShadowBalloon());

		CheckBox castShadowBalloonCheckBox = popup.findNiftyControl(
				"checkBoxCastShadowBalloon", CheckBox.class);
		castShadowBalloonCheckBox.setChecked(ShadowSettings.getInstance()
				.isCastShadowBalloon());

		CheckBox receiveShadowCageCheckBox = popup.findNiftyControl(
				"checkBoxReceiveShadowCage", CheckBox.class);
		receiveShadowCageCheckBox.setChecked(ShadowSettings.getInstance()
				.isReceiveShadowCage());

		CheckBox castShadowCageCheckBox = popup.findNiftyControl(
				"checkBoxCastShadowCage", CheckBox.class);
		castShadowCageCheckBox.setChecked(ShadowSettings.getInstance()
				.isCastShadowCage());

		CheckBox receiveShadowPylonCheckBox = popup.findNiftyControl(
				"checkBoxReceiveShadowPylon", CheckBox.class);
		receiveShadowPylonCheckBox.setChecked(ShadowSettings.getInstance()
				.isReceiveShadowPylon());

		CheckBox castShadowPylonCheckBox = popup.findNiftyControl(
				"checkBoxCastShadowPylon", CheckBox.class);
		castShadowPylonCheckBox.setChecked(ShadowSettings.getInstance()
				.isCastShadowPylon());

		CheckBox receiveShadowBasketCheckBox = popup.findNiftyControl(
				"checkBoxReceiveShadowBasket", CheckBox.class);
		receiveShadowBasketCheckBox.setChecked(ShadowSettings.getInstance()
				.isReceiveShadowBasket());

		CheckBox castShadowBasketCheckBox = popup.findNiftyControl(
				"checkBoxCastShadowBasket", CheckBox.class);
		castShadowBasketCheckBox.setChecked(ShadowSettings.getInstance()
				.isCastShadowBasket());

		CheckBox receiveShadowRotorCheckBox = popup.findNiftyControl(
				"checkBoxReceiveShadowRotor", CheckBox.class);
		receiveShadowRotorCheckBox.setChecked(ShadowSettings.getInstance()
				.isReceiveShadowRotor());

		CheckBox castShadowRotorCheckBox = popup.findNiftyControl(
				"checkBoxCastShadowRotor", CheckBox.class);
		castShadowRotorCheckBox.setChecked(ShadowSettings.getInstance()
				.isCastShadowRotor());

		CheckBox castShadowSymbolCheckBox = popup.findNiftyControl(
				"checkBoxCastShadowSymbol", CheckBox.class);
		castShadowSymbolCheckBox.setChecked(ShadowSettings.getInstance()
				.isCastShadowSymbol());

		CheckBox castShadowLineCheckBox = popup.findNiftyControl(
				"checkBoxCastShadowLine", CheckBox.class);
		castShadowLineCheckBox.setChecked(ShadowSettings.getInstance()
				.isCastShadowLine());

		// A single ShadowButtonListener serves both buttons and tells them apart by button id.
		buttonListener = new ShadowButtonListener(this);
		windowListener = new ShadowWindowClosedListener(this);

		nifty.subscribe(screen, "shadowButtonCancel", ButtonClickedEvent.class,
				buttonListener);

		nifty.subscribe(screen, "shadowButtonOk", ButtonClickedEvent.class,
				buttonListener);

		// The window is built with hideOnClose, and its close event goes to
		// ShadowWindowClosedListener, which calls close() just as Cancel does.
		nifty.subscribe(screen, "windowShadow", WindowClosedEvent.class,
				windowListener);

		setDefaultButton("shadowButtonOk");

	}

	/**
	 * Populate filter drop down.
	 */
	private void populateFilterDropDown() {

		DropDown<String> filterDropDown = popup.findNiftyControl(
				"dropDownEdgeFiltering", DropDown.class);

		// The list index is what gets stored as the edge-filtering value: picking the fourth item
		// gives index 3, and a stored 3 reselects it. Inserting or reordering entries therefore
		// changes what saved values mean.
		String[] item = { "Nearest", "Bilinear", "Dither", "PCF4",
				"PCF-Poisson", "PCF8" };
		for (int i = 0; i < item.length; i++) {
			filterDropDown.addItem(item[i]);
		}

	}

	/* (non-Javadoc)
	 * @see net.ZaldeVel.load.PopupBase#close()
	 */
	@Override
	public final void close() {

		// Unregisters this popup id from NiftyManager; both listeners check NiftyManager.isActive
		// with the same id before they act.
		NiftyManager.getInstance().unregister(getPopupId());

	}

}
