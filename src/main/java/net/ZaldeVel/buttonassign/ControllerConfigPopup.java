package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import com.common.tools.util.InputUtil;
import com.jme3.app.state.AbstractAppState;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.config.ControllerConfig;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.controller.AnalogButton;
import net.ZaldeVel.controller.ControllerManager;
import net.ZaldeVel.functions.FunctionTable;
import net.ZaldeVel.load.KeyboardBindingPopup;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.ControllerAxisController;
import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The configuration of the controller flown with (the running ControllerManager's), shown from its
 * file: the device axis and inversion of each control axis, the five-channel mode and its flags,
 * and the buttons, analog buttons and keys, edited in ButtonAssignDialog and KeyboardBindingPopup.
 * OK saves the file and has the controller read it; Save only saves it, Load reads it again, and
 * Sticks calibrates the device axes from how far they were moved while the screen is open.
 */
public final class ControllerConfigPopup extends PopupBase
{
	/** The control axes: their keys in the file and their names in the locale files */
	private static final String[] AXES = { "Pitch", "Roll", "Nick", "Yaw", "Thrust" };
	/**
	 * Read by the same index as AXES, so both arrays need the same length and order.
	 */
	private static final String[] AXIS_NAMES = { "collectivePitch", "cyclicRoll", "cyclicNick", "rudder", "controlTorqueThrust" };

	/** The flags: their keys in the file and their boxes */
	private static final String[] FLAGS = { "UseFiveChannels", "IgnoreExpoDualRate", "IgnorePitchThrust" };
	/**
	 * Same order as FLAGS; buildContent picks each label by this index.
	 */
	private static final String[] FLAG_BOXES = { "checkBoxFiveChannels", "checkBoxIgnoreExpoDualRate", "checkBoxIgnorePitchThrust" };

	private Screen screen;
	private Nifty nifty;
	GuiHost host;
	/**
	 * Made with the field, so its localizer is ready for the title lookup in the constructor.
	 */
	final ConfigScreenContext screenContext = new ConfigScreenContext();

	Element popupElement = null;

	private EventTopicSubscriber buttonListener;

	private final ControllerManager controller;
	private final String fileName;

	/** The file as read, with the screen's changes once saved */
	private ControllerConfig config;

	/** What the button-assignment and key-binding dialogs edit */
	private boolean[] inverted;
	private boolean[] momentary;
	private int[] functions;
	/**
	 * Holds AnalogButton items, which save joins with ';'.
	 */
	private Vector analogButtons;
	private HashMap keyMap;

	/** The lowest and highest value of each device axis while the screen is open */
	private final float[] low;
	private final float[] high;
	/**
	 * Attached only while the screen is open. Each frame it widens low and high to take in the
	 * current value of every device axis.
	 */
	private final AbstractAppState axisRange = new AbstractAppState() {
		@Override
		public void update(float tpf)
		{
			for (int i = 0; i < low.length; i++) {
				low[i] = Math.min(low[i], controller.getAxisValue(i));
				high[i] = Math.max(high[i], controller.getAxisValue(i));
			}
		}
	};

	public ControllerConfigPopup(GuiHost host)
	{
		// 620 by 440 at scale 1.0, not resizable.
		super(UiScale.scale*620, UiScale.scale*440, UiScale.scale*620, UiScale.scale*620, UiScale.scale*440, UiScale.scale*440, "popupController");
		this.host = host;
		screen = host.getScreen();
		nifty = host.getNifty();
		controller = host.getInput();
		// The file name comes from the controller id, so each controller keeps a file of its own.
		fileName = AssetHub.getConfigDirectory() + InputUtil.toFileName(controller.getControllerId()) + ".xml";

		if (popupElement == null) {
			// A popup template is registered under the id plus "Builder", and the popup element is
			// created from it.
			PopupBuilder p = new PopupBuilder(this.getPopupId() + "Builder");
			p.childLayoutAbsolute();
			p.registerPopup(nifty);
			popupElement = nifty.createPopupWithId(this.getPopupId() + "Builder", this.getPopupId());
		}

		if (window == null) {
			String title = screenContext.settings.localeManager.getLocalizer().getString("controllerConfiguration") + ": " + controller.getControllerName();
			window = new ControllerWindowBuilder(this, "windowController", title).build(nifty, screen, popupElement);
			// The axis rows and flag boxes must be built here, since the lookups below and load
			// find them by id.
			buildContent(window.findElementById("#window-content"));
		}
		NiftyManager.getInstance().register(screen, getPopupId(), this);

		// Entry 0 is "none", so device axis i is entry i + 1 in each row's list.
		String[] names = new String[controller.getAxisCount() + 1];
		names[0] = "none";
		for (int i = 0; i < controller.getAxisCount(); i++)
			names[i + 1] = controller.getAxisName(i);
		for (String axis : AXES)
			axisRow(axis).setAxisNames(names);
		// Writes into the rows and boxes built above, so it must come after buildContent.
		load();

		// Both start at each axis's current value, so an axis that is never moved keeps high equal
		// to low and calibrate skips it.
		low = new float[controller.getAxisCount()];
		high = new float[controller.getAxisCount()];
		for (int i = 0; i < low.length; i++) {
			low[i] = controller.getAxisValue(i);
			high[i] = low[i];
		}
		// Detached in close, so it runs only while this screen is open.
		host.getStateManager().attach(axisRange);

		buttonListener = new ControllerButtonListener(this);
		// These ids must match the branches of ControllerButtonListener; an id found in only one
		// of the two places does nothing.
		for (String id : new String[] { "controllerButtonSticks", "controllerButtonButtons", "controllerButtonKeyboard", "controllerButtonOk",
				"controllerButtonCancel", "controllerButtonLoad", "controllerButtonSave" })
			nifty.subscribe(screen, id, ButtonClickedEvent.class, buttonListener);
		// The window's close button reaches the same listener, which handles it as Cancel.
		nifty.subscribe(screen, "windowController", WindowClosedEvent.class, buttonListener);
		setDefaultButton("controllerButtonOk");
	}

	/**
	 * Title bar, the axis rows under their column titles, the flags, the Sticks, Buttons and Keyboard
	 * buttons, and OK, Cancel, Load and Save.
	 */
	private void buildContent(Element content)
	{
		final ConfigScreenContext owner = screenContext;
		final SettingsContext settings = screenContext.settings;
		new PanelBuilder() {{
			childLayoutVertical();
			width("100%");
			panel(new HelixBarPanelBuilder(owner));
			panel(new SticksGapPanelBuilder(owner));
			panel(new AxisRowPanelBuilder(owner));
			panel(new InvertGapPanelBuilder(owner));
			// The first row goes through AxisNameControlBuilder; rows 1 to 4 get their axisName
			// from AXIS_NAMES here.
			control(new AxisNameControlBuilder(owner, "controllerAxis" + AXES[0], "ControllerAxisControl"));
			// Starts at 1 because AXES[0] was added above.
			for (int i = 1; i < AXES.length; i++) {
				ControlBuilder row = new ControlBuilder("controllerAxis" + AXES[i], "ControllerAxisControl");
				row.set("axisName", settings.localeManager.getLocalizer().getString(AXIS_NAMES[i]));
				control(row);
			}
			panel(new ModeGapPanelBuilder(owner));
			for (int i = 0; i < FLAGS.length; i++) {
				// Copied into a final local so the anonymous builder can use it.
				final int flag = i;
				panel(new PanelBuilder() {{
					childLayoutHorizontal();
					paddingLeft(14*UiScale.scale + "px");
					height(25*UiScale.scale + "px");
					control(new SquareCheckBoxBuilder(settings, FLAG_BOXES[flag]));
					// The labels follow FLAGS order: five channels, ignore expo, ignore pitch
					// thrust.
					if (flag == 0)
						text(new FiveChannelsLabelBuilder(settings));
					else if (flag == 1)
						text(new IgnoreExpoLabelBuilder(settings));
					else
						text(new IgnorePitchThrustLabelBuilder(settings));
				}});
			}
			panel(new ControllerSmallGapBuilder(owner));
			panel(new ControllerModeRowBuilder(owner));
			panel(new ControllerGapPanelBuilder(owner));
			panel(new ControllerButtonRowBuilder(owner));
		}}.build(nifty, screen, content);
	}

	private ControllerAxisController axisRow(String axis)
	{
		// Works only for names in AXES, whose rows buildContent created.
		return popupElement.findElementById("controllerAxis" + axis).getControl(ControllerAxisController.class);
	}

	private CheckBox flagBox(int flag)
	{
		return popupElement.findNiftyControl(FLAG_BOXES[flag], CheckBox.class);
	}

	/**
	 * Shows the controller's file (a controller without one shows nothing chosen, and the keys of
	 * the default keyboard mapping).
	 */
	void load()
	{
		// Replaces config, so calibration values not saved since the last Save or OK are lost.
		config = new ControllerConfig(fileName, new File(fileName).exists());
		for (String axis : AXES) {
			axisRow(axis).setAxis(config.get(axis));
			// Anything but "true" in any case, null included, reads as false.
			axisRow(axis).setInverted(Boolean.parseBoolean(config.get("Invert" + axis)));
		}
		for (int i = 0; i < FLAGS.length; i++)
			flagBox(i).setChecked(Boolean.parseBoolean(config.get(FLAGS[i])));

		int buttons = controller.getButtonCount();
		String[] names = new String[buttons];
		// Buttons the file does not name stay "none".
		java.util.Arrays.fill(names, "none");
		// Sized by the device's button count, which save uses to write Button1 to ButtonN.
		inverted = new boolean[buttons];
		momentary = new boolean[buttons];
		functions = new int[buttons];
		config.readButtonFunctions(names);
		config.readButtonInversions(inverted);
		config.readMomentaryButtons(momentary);
		for (int i = 0; i < buttons; i++)
			functions[i] = FunctionTable.getInstance().indexOf(names[i]);
		analogButtons = config.getAnalogButtons();
		// Without a Keyboard entry the default mapping is shown, and the next save writes it to
		// the file.
		keyMap = config.get("Keyboard") != null ? config.getKeyboardMapping() : ControllerConfig.keyboardMapping(ControllerManager.DEFAULT_KEYBOARD);
	}

	/**
	 * Writes what the screen shows into the controller's file.
	 */
	void save()
	{
		// Needs config from load, which the constructor always calls.
		for (String axis : AXES) {
			config.set(axis, axisRow(axis).getAxis());
			config.set("Invert" + axis, "" + axisRow(axis).isInverted());
		}
		for (int i = 0; i < FLAGS.length; i++)
			config.set(FLAGS[i], "" + flagBox(i).isChecked());
		String[] names = FunctionTable.getInstance().getFunctionNames();
		for (int i = 0; i < functions.length; i++) {
			// getFunctionNames is read one entry ahead of functions, so index 0 writes names[1]
			// and -1 writes names[0].
			config.set("Button" + (i + 1), names[functions[i] + 1]);
			config.set("InvertButton" + (i + 1), "" + inverted[i]);
			config.set("MomentaryButton" + (i + 1), "" + momentary[i]);
		}
		config.setKeyboardMapping(keyMap);
		// Three analog buttons give "a;b;c"; none gives an empty value.
		String analog = "";
		for (int i = 0; i < analogButtons.size(); i++)
			analog += (i == 0 ? "" : ";") + ((AnalogButton) analogButtons.get(i)).serialize();
		config.set("AnalogButton", analog);
		// The sets above change only config; the file changes only with this call.
		config.save();
	}

	/**
	 * OK: saves the file, has the running controller read it and closes.
	 */
	void apply()
	{
		// Saved before the reload, so the controller reads what the screen shows.
		save();
		controller.reloadConfig();
		close();
	}

	void openButtonAssignment()
	{
		// The arrays and collections are passed by reference; save writes whatever they hold at
		// that time.
		new ButtonAssignDialog(host, controller, controller.getButtonNames(), inverted, momentary, functions, analogButtons, null);
	}

	void openKeyboardBinding()
	{
		// keyMap is passed by reference; save writes whatever it holds at that time.
		new KeyboardBindingPopup(host, keyMap, null);
	}

	/**
	 * Sticks: each device axis that was moved gets its centre (Offset) and its scale above and below
	 * it (ServoPlus, ServoMinus) from the lowest and highest value it reached, to be saved with the
	 * file.
	 */
	void calibrate()
	{
		for (int i = 0; i < low.length; i++) {
			// Skips axes that were never moved, whose range of zero would make the scales divide
			// by zero.
			if (high[i] > low[i]) {
				// The midpoint makes both scales equal 2 / (high - low). For low -0.5 and high
				// 1.0: offset 0.25, and ServoPlus and ServoMinus are both 1 / 0.75 ≈ 1.333.
				float offset = (low[i] + high[i]) / 2;
				String name = controller.getAxisName(i);
				// These values are set on config only: Save or OK writes them, while Load or
				// Cancel drops them.
				config.set("Offset" + name, "" + offset);
				config.set("ServoPlus" + name, "" + 1 / (high[i] - offset));
				config.set("ServoMinus" + name, "" + 1 / (offset - low[i]));
				ErrorLog.getInstance().log("Axis " + name + " calibrated from " + low[i] + " to " + high[i]);
			}
		}
	}

	@Override
	public void close()
	{
		// Stops tracking axis ranges before the popup closes.
		host.getStateManager().detach(axisRange);
		super.close();
	}
}
