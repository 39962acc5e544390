/*
 * Turns the active device's raw axes and buttons into the flight outputs and function presses that
 * the game reads each frame. The constructor picks the VBar device if it is connected, and
 * otherwise the default joystick. Later switches in either direction are only queued, by the VBar
 * listener's callback or by tick's idle count, and update carries them out first. Each switch
 * sizes the button arrays to the device and reloads its config file, using a "_plane" variant when
 * a plane is loaded and that file exists. Each update polls, applies each axis's curve and sign,
 * then presses the bound functions between Engine's beginInput and endInput unless a GUI screen is
 * active.
 */
package net.ZaldeVel.controller;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import com.common.tools.util.InputUtil;
import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.config.ControllerConfig;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.InputDevice;
import net.ZaldeVel.functions.FunctionTable;
import net.ZaldeVel.input.AxisSource;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.nifty.ControllerView;
import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.scene.ControllerNameOption;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.setup.axes.AxisCalibration;
import net.ZaldeVel.world.ModelPart;

public final class ControllerManager implements ControllerListener, AxisSource {

  /**
   * The keyboard mapping of a new controller file: LWJGL key code and function name.
   */
  public static final String DEFAULT_KEYBOARD = "57,resetHelicopter;16,landingFlap0;17,landingFlap1;49,functionStopMusic;18,landingFlap2;50,functionPlayMusic;34,toggleLandingGear;19,rescueOn;35,handLaunch;20,traningStartStop;25,togglePauseFunction;28,increaseHeight;31,StorePos";

  
  // Current output values for the controller axes
  private float pitch;


  
  /**
   * Index of the axis read for pitch, passed to getAxisValue. pitchSign is -1 when pitchInverted
   * is set and 1 otherwise. pitchMin, pitchMax and pitchExpo are the calibration handed to
   * InputUtil.applyCurve. All are set in loadConfigFile.
   */
  private int pitchChannel;
  private boolean pitchInverted;
  private int pitchSign;
  private float pitchMin;
  private float pitchMax;
  private float pitchExpo;



  // Current output values for the controller axes
  private float thrust;

  /**
   * Same set as for pitch, filled from readThrustAxis. Thrust is recomputed in update but has no
   * setter, unlike the other four outputs.
   */
  private int thrustChannel;
  private boolean thrustInverted;
  private int thrustSign;
  private float thrustMin;
  private float thrustMax;
  private float thrustExpo;



  
  
  
  
  /**
   * Roll output, recomputed on every update; setRoll overwrites it until then.
   */
  private float roll;

  /**
   * Roll channel and calibration, filled in loadConfigFile from readRollAxis in the same way as
   * the pitch set.
   */
  private int rollChannel;
  private boolean rollInverted;
  private int rollSign;
  private float rollMin;
  private float rollMax;
  private float rollExpo;



  /**
   * Nick output, recomputed on every update; setNick overwrites it until then.
   */
  private float nick;

  /**
   * Nick channel and calibration, taken from readNickAxis.
   */
  private int nickChannel;
  private boolean nickInverted;
  private int nickSign;
  private float nickMin;
  private float nickMax;
  private float nickExpo;



  
  /**
   * Yaw output, recomputed on every update; setYaw overwrites it until then.
   */
  private float yaw;

  /**
   * Yaw channel and calibration, taken from readYawAxis; the generated default files write
   * InvertYaw as true.
   */
  private int yawChannel;
  private boolean yawInverted;
  private int yawSign;
  private float yawMin;
  private float yawMax;
  private float yawExpo;

  

  
  

  /**
   * Function name for each controller button, indexed like buttonNames. Each entry is "none" until
   * the config file's button entries are read in.
   */
  private String[] buttonKeyNames;
  /**
   * FunctionTable index for each entry of buttonKeyNames, or -1 for an unmapped button.
   * applyMappings and hasIdleUp skip negative entries.
   */
  private int[] buttonKeyIndices;

  
  /**
   * Axis names of the active controller, or an empty array when none is connected; getAxisCount
   * returns its length.
   */
  private String[] axisNames;
  
  private String[] buttonNames;

  
  /**
   * Supplies the aircraft and scene loader used for plane detection, and receives refreshControls
   * and the two ignore flags after a config load.
   */
  private GuiHost host;
  
  
  /**
   * Keyboard mapping from the config file; hasIdleUp reads its values as Integer function indices.
   */
  private HashMap keyMap = new HashMap();
  
  /**
   * Per-button flags read from the config file. An inverted button counts as pressed while it
   * reads 0, and a toggle-mode button flips a latch on each press.
   */
  private boolean[] buttonInverted;
  private boolean[] buttonToggleMode;


  /**
   * AnalogButton entries from the config file; analogLatched and analogPrevPressed are sized to
   * match it whenever it is loaded.
   */
  private Vector analogButtons = new Vector();

  /**
   * Config of the current controller, replaced on each load.
   */
  private ControllerConfig configFile;

  // Functions currently held down by controller buttons
  private boolean[] keyPressed;
  /**
   * True while a toggle-mode button is held, so its latch flips once per press rather than once
   * per frame.
   */
  private boolean[] buttonPrevPressed;
  // Is true if a toggle button was switched so that the key should now be pressed
  private boolean[] buttonLatched;

  /**
   * Latch and edge state for momentary analog buttons, parallel to analogButtons.
   */
  private boolean[] analogPrevPressed;
  private boolean[] analogLatched;


  
  /**
   * The device currently read: defaultController, vBarDevice, or null when the chosen one is not
   * connected. getAxisValue and getButtonValue return 0 while it is null.
   */
  private ControllerInput activeController;

  /**
   * Both devices are created in the constructor and kept for the life of the manager; a switch
   * only changes which one is active.
   */
  private JoystickManager defaultController;
  private VBarDevice vBarDevice;

  /**
   * Set by the VBar's listener thread after the device's id and name: volatile, so update sees both.
   */
  private volatile boolean switchToVBarRequested = false;
  /**
   * Set by tick once the VBar idle limit is passed, and cleared by update after it switches to the
   * joystick.
   */
  private boolean switchToDefaultRequested = false;

  /**
   * Counts ticks with no VBar activity; reset by onIdleReset.
   */
  private int idleTicks = 0;
  /**
   * True while the VBar is the chosen device. tick counts idle ticks only then, and
   * refreshPlaneState passes this value on to initController.
   */
  private boolean usingVBar = false;
  /**
   * True only while a plane is loaded and its "_plane" config file exists; set in loadConfigFile.
   */
  private boolean planeDetected;






  /**
   * Starts on the VBar if it is connected, otherwise on the default joystick.
   */
  public ControllerManager(GuiHost host) {
    // host must be set first, because initController reaches loadConfigFile, which asks host for
    // the aircraft model and calls back into it.
    this.host = host;
    analogButtons = new Vector();
    activeController = null;

    // defCtrl is kept and reused on every later switch; detect is not called again in this class.
    JoystickManager defCtrl = new JoystickManager(host);
    defCtrl.detect();
    this.defaultController = defCtrl;

    // With VControl disabled the VBar device is still created, so vBarDevice is never null. Its
    // connect is never called, so it never receives this manager as its listener.
    if (GameSettings.getInstance().isVControlEnabled()) {
      VBarDevice vBar = new VBarDevice(host);
      vBar.connect(this);
      this.vBarDevice = vBar;
    } else {
      this.vBarDevice = new VBarDevice(host);
    }


    // isConnected decides the starting device. If switchToDefault runs with no joystick connected,
    // activeController stays null and all name arrays are empty.
    if (!vBarDevice.isConnected()) {
      switchToDefault();
    } else {
      switchToVBar();
    }

    // Uses the active controller's name, or "No Controller".
    ControllerNameOption.getInstance().setControllerName(getControllerName());

    // Any switch request raised while the constructor ran is dropped, because the device was just
    // chosen above.
    switchToVBarRequested = false;
    switchToDefaultRequested = false;
  }


  /**
   * Runs at start and, through update, after an idle timeout. Passing false means a missing config
   * file is not created with the generic defaults.
   */
  private void switchToDefault() {
    activeController = defaultController;
    usingVBar = false;
    idleTicks = 0;

    initController(false);
  }


  /**
   * Passing true lets loadConfigFile write a default config file for a VBar that has none.
   */
  private void switchToVBar() {
    activeController = vBarDevice;
    usingVBar = true;
    idleTicks = 0;

    initController(true);
  }


  /**
   * The order matters: the button arrays are allocated at the device's button count before
   * loadConfigFile fills them from the file. With no connected device the arrays have length zero,
   * so all button loops do nothing.
   */
  private void initController(boolean allowConfigCreation) {

    // A disconnected device is dropped here, so getControllerId then returns "none", and that name
    // selects the config file.
    if (activeController.isConnected()) {
      axisNames = activeController.getAxisNames();
      buttonNames = activeController.getButtonNames();
    } else {
      activeController = null;
      axisNames = new String[0];
      buttonNames = new String[0];
    }

    // Cleared before loading; if no file is found, loadConfigFile puts in the default keyboard
    // mapping.
    keyMap = new HashMap();
    int buttons = buttonNames.length;

    buttonKeyNames = new String[buttons];
    buttonKeyIndices = new int[buttons];
    buttonInverted = new boolean[buttons];
    buttonToggleMode = new boolean[buttons];
    // Every button starts unmapped: name "none", index -1, not inverted, not toggling.
    for (int i = 0; i < buttons; i++) {
      buttonKeyNames[i] = "none";
      buttonKeyIndices[i] = -1;
      buttonInverted[i] = false;
      buttonToggleMode[i] = false;
    } // for

    loadConfigFile(allowConfigCreation);
  }


  /**
   * Detects a plane the same way loadConfigFile does and reloads only when the result differs from
   * planeDetected. For example, a plane with no "_plane" file gives false, which matches the false
   * stored by the last load, so nothing reloads.
   */
  public final void refreshPlaneState() {
    boolean isPlane = false;
    AircraftModel aircraft = host.getAircraftModel();
    if (aircraft != null) {
      ModelPart part = aircraft.getModelPart();
      if (part != null && host.getSceneLoader().isPlane()) {
        isPlane = true;
      }
    }
    // planeDetected only stays true when a plane config file exists, so a plane without its own
    // file counts as no plane here too.
    if (isPlane && !new File(AssetHub.getConfigDirectory() + InputUtil.toFileName(getControllerId()) + "_plane.xml").exists()) {
      isPlane = false;
    }
    if (isPlane != this.planeDetected) {
      // The reload passes usingVBar, so only a VBar can create a default file from here.
      initController(usingVBar);
      host.refreshControls();
    }
  }


  /**
   * Throws ArrayIndexOutOfBoundsException for an index outside the current device's axes.
   */
  public final String getAxisName(int axis) {
    return axisNames[axis];
  }


  /**
   * Returns the live arrays rather than copies; initController replaces them on each
   * reinitialization.
   */
  public final String[] getButtonNames() {
    return buttonNames;
  }


  public final boolean[] getButtonInverted() {
    return buttonInverted;
  }


  public final boolean[] getButtonToggleModes() {
    return buttonToggleMode;
  }


  public final int getAxisCount() {
    return axisNames.length;
  }

  
  public final int getButtonCount() {
    return buttonNames.length;
  }


  /**
   * The "none" fallback also names the config file used while no device is active.
   */
  public final String getControllerId() {
    if (activeController != null) {
      return activeController.getId();
    } else {
      return "none";
    }
  }


  /**
   * A missing controller, or a device named "none" in any letter case, both give "No Controller".
   */
  public final String getControllerName() {
    String res = "No Controller";

    if (activeController != null) {
      res = activeController.getName();
      if (res.equalsIgnoreCase("none")) {
        res = "No Controller";
      }
    }

    return res;
  }


  /**
   * The non-short-circuit | asks both devices; the result is true if either is connected,
   * whichever one is active.
   */
  public final boolean hasAvailableController() {
    return (vBarDevice.isConnected() | defaultController.isConnected());
  }


  /**
   * Called from update and also from PollingThread.run. It polls the active device, then counts
   * idle ticks only while on the VBar; onIdleReset sets the count back to 0.
   */
  public final void tick() {
    if (activeController != null) {
      activeController.poll();
    }

    if (usingVBar) {
      idleTicks++;

      // After more than 500 ticks without activity the VBar link is reset and a switch to the
      // joystick is queued; update performs the switch.
      if (idleTicks > 500) {
        // The flag stays set and these lines repeat on every tick until update switches, which
        // clears usingVBar and the count.
        switchToDefaultRequested = true;
        vBarDevice.connected = false;
        // The listener waits for the next identify packet before it takes data again.
        vBarDevice.listener.found = false;
      }
    }
  }

  
  /**
   * Picks "<id>_plane.xml" when a plane is loaded and that file exists, and "<id>.xml" otherwise,
   * both in AssetHub's config directory with the id passed through InputUtil.toFileName. A missing
   * file gets the generic defaults when createNewIfNotExisting is true, or the VControl defaults
   * when the id is "VControl". Either way it is then read back through the same path as an
   * existing file.
   */
  private void loadConfigFile(boolean createNewIfNotExisting) {
    File file = null;
    
    // Reset first so it is false unless both checks below pass.
    planeDetected = false;
    
    String configFileName = null;
    AircraftModel aircraft = host.getAircraftModel();
    if (aircraft != null) {
      ModelPart part = aircraft.getModelPart();
      if (part != null && host.getSceneLoader().isPlane()) {
        planeDetected = true;
      }        
    }    
    
    if (planeDetected) {
      configFileName = AssetHub.getConfigDirectory() + InputUtil.toFileName(getControllerId()) + "_plane.xml";
      file = new File(configFileName);
      if (!file.exists()) {
        planeDetected = false;
      }
    }
    
    if (!planeDetected) {
      configFileName = AssetHub.getConfigDirectory() + InputUtil.toFileName(getControllerId()) + ".xml";
      file = new File(configFileName);
    }
    
    // When the plane file was missing, file already points to the base file here, so a new file is
    // always written under the base name and never as "_plane".
    if (!(file.exists())) {
      if (createNewIfNotExisting) {
        configFile = new ControllerConfig(configFileName, false);
        // Default axis mapping
        configFile.set("Pitch", "Pitch");
        configFile.set("InvertPitch", "false");
        configFile.set("Roll", "Aileron");
        configFile.set("InvertRoll", "false");
        configFile.set("Nick", "Elevator");
        configFile.set("InvertNick", "false");
        configFile.set("Yaw", "Rudder");
        configFile.set("InvertYaw", "true");
        configFile.set("Thrust", "Pitch");
        configFile.set("InvertThrust", "false");

        configFile.set("UseFiveChannels", "false");
        configFile.set("IgnorePitchThrust", "false");
        configFile.set("IgnoreExpoDualRate", "false");

        String[] axes = { "Aileron", "Elevator", "Rudder", "Pitch" };
        // Calibration entries are written for these four axis names only.
        for (int i = 0; i < 4; i++) {
          configFile.set("ServoPlus" + axes[i], "" + 1 / 1600d);
          configFile.set("ServoMinus" + axes[i], "" + 1 / 1600d);
          configFile.set("Offset" + axes[i], "" + 2048);
        } // for

        // Default button mapping
        configFile.set("Button1", "idleUp1");
        configFile.set("Button2", "autoRotation");
        configFile.set("Button3", "idleUp2");
        configFile.set("Button4", "idleUp3");
        // Buttons 1 to 14 get entries: 1 to 4 are mapped and 5 to 14 are "none".
        for (int i = 5; i < 15; i++) {
          configFile.set("Button" + i, "none");
        } // for

        // Default button inversion
        configFile.set("InvertButton1", "true");
        configFile.set("InvertButton2", "true");
        configFile.set("InvertButton3", "true");
        for (int i = 4; i < 15; i++) {
          configFile.set("InvertButton" + i, "false");
        } // for
        for (int i = 1; i < 15; i++) {
          configFile.set("MomentaryButton" + i, "false");
        }

        // Default keyboard mapping
        configFile.set("Keyboard", DEFAULT_KEYBOARD);

        // Builds twelve entries in the format AnalogButton.parse reads (name, channel, inverted,
        // offset, scale, function, momentary). Pot1 and Pot2 use channels 4 and 5, and Trim1 to
        // Trim4 use channels 6 to 9, each with a + and a - twin. With offset 2048 and scale
        // 4.8828125E-4, exceedsThreshold needs (v - 2048) * 4.8828125E-4 > 0.5. So the + entry
        // fires above 3072, and the - entry, with the negated scale, fires below 1024.
        String analog = "";
        for (int i = 1; i < 3; i++) {
          analog += "Pot" + i + "+," + (i + 3) + ",0,2048,4.8828125E-4,none,0;";
          analog += "Pot" + i + "-," + (i + 3) + ",0,2048,-4.8828125E-4,none,0;";
        } // for
        for (int i = 1; i < 5; i++) {
          analog += "Trim" + i + "+," + (i + 5) + ",0,2048,4.8828125E-4,none,0;";
          analog += "Trim" + i + "-," + (i + 5) + ",0,2048,-4.8828125E-4,none,0;";
        } // for
        // Drops the trailing ";" left after the last entry.
        configFile.set("AnalogButton", analog.substring(0, analog.length() - 1));

        configFile.save();
      } else {
        String id = InputUtil.toFileName(getControllerId());
        // The file-name form of the id is compared with "VControl" ignoring case; only that id
        // gets defaults without createNewIfNotExisting.
        if (id.equalsIgnoreCase("VControl")) {
          configFile = new ControllerConfig(configFileName, false);
          // Set defaults to VControl board
          // VControl axes
          configFile.set("Pitch", "XRotation");
          configFile.set("InvertPitch", "false");
          configFile.set("Roll", "XAxis");
          configFile.set("InvertRoll", "false");
          configFile.set("Nick", "YAxis");
          configFile.set("InvertNick", "false");
          configFile.set("Yaw", "ZAxis");
          configFile.set("InvertYaw", "true");
          configFile.set("Thrust", "XRotation");
          configFile.set("InvertThrust", "false");
          
          configFile.set("UseFiveChannels", "false");
          configFile.set("IgnorePitchThrust", "false");
          configFile.set("IgnoreExpoDualRate", "false");
          
          // The VControl defaults use six axis names, ServoPlus and ServoMinus of 1, offset 0, and
          // twelve buttons instead of fourteen.
          String[] axes = { "ZRotation", "YRotation", "XRotation", "ZAxis", "YAxis", "XAxis" };
          for (int i = 0; i < 6; i++) {
            configFile.set("ServoPlus" + axes[i], "" + 1);
            configFile.set("ServoMinus" + axes[i], "" + 1);
            configFile.set("Offset" + axes[i], "" + 0);
          } // for
          
          // Default button mapping
          configFile.set("Button1", "idleUp1");
          configFile.set("Button2", "autoRotation");
          configFile.set("Button3", "idleUp2");
          configFile.set("Button4", "idleUp3");
          for (int i = 5; i <= 12; i++) {
            configFile.set("Button" + i, "none");
          } // for
          
          // Default key mapping for the VControl
          for (int i = 1; i <= 12; i++) {
            if (i == 1 || i == 2 || i == 3) {
              configFile.set("InvertButton" + i, "true");
            } else {
              configFile.set("InvertButton" + i, "false");
            }
          } // for
          for (int i = 1; i <= 12; i++) {
            configFile.set("MomentaryButton" + i, "false");
          }
            
          // Default keyboard mapping
          configFile.set("Keyboard", DEFAULT_KEYBOARD);
  
          // With offset 0 and scale 1 the + entry fires when the axis exceeds 0.5; with scale -1
          // the - entry fires below -0.5. All four entries map to "none".
          configFile.set("AnalogButton",
                       "ZRotation+,1,0,0,1,none,0;" + 
                       "ZRotation-,1,0,0,-1,none,0;" + 
                       "YRotation+,1,0,0,1,none,0;" + 
                       "YRotation-,1,0,0,-1,none,0");
          
          configFile.save();
        } else {
          // Returns with the previous mappings and arrays unchanged, but the keys of the default
          // keyboard mapping.
          ErrorLog.getInstance().log("Controller configuration file not found: " + configFileName);
          keyMap = ControllerConfig.keyboardMapping(DEFAULT_KEYBOARD);
          return;
        }
      }
    }

    // Reached for an existing file or one just written above. The file is opened again with true,
    // and every setting is read from it.
    ErrorLog.getInstance().log("Controller configuration file found: " + configFileName);
    configFile = new ControllerConfig(configFileName, true);

    // Read and set control axes parameters
    AxisCalibration cal = configFile.readPitchAxis(this);
    // Each axis block takes channel, min, max and expo from the calibration, and turns the file's
    // invert flag into the sign of -1 or 1 that update multiplies by.
    pitchChannel = cal.getChannel();
    pitchInverted = configFile.isPitchInverted();
    if (pitchInverted) {
      pitchSign = -1;
    } else {
      pitchSign = 1;
    }
    pitchMin = cal.getMin();
    pitchMax = cal.getMax();
    pitchExpo = cal.getExpo();

    cal = configFile.readRollAxis(this);
    rollChannel = cal.getChannel(); 
    rollInverted = configFile.isRollInverted();
    if (rollInverted) {
      rollSign = -1;
    } else {
      rollSign = 1;
    }
    rollMin = cal.getMin();
    rollMax = cal.getMax();
    rollExpo = cal.getExpo();

    cal = configFile.readNickAxis(this);
    nickChannel = cal.getChannel();
    nickInverted = configFile.isNickInverted();
    if (nickInverted) {
      nickSign = -1;
    } else {
      nickSign = 1;
    }
    nickMin = cal.getMin();
    nickMax = cal.getMax();
    nickExpo = cal.getExpo();

    cal = configFile.readYawAxis(this);
    yawChannel = cal.getChannel();
    yawInverted = configFile.isYawInverted();
    if (yawInverted) {
      yawSign = -1;
    } else {
      yawSign = 1;
    }
    yawMin = cal.getMin();
    yawMax = cal.getMax();
    yawExpo = cal.getExpo();

    cal = configFile.readThrustAxis(this);
    thrustChannel = cal.getChannel();
    thrustInverted = configFile.isThrustInverted();
    if (thrustInverted) {
      thrustSign = -1;
    } else {
      thrustSign = 1;
    }
    thrustMin = cal.getMin();
    thrustMax = cal.getMax();
    thrustExpo = cal.getExpo();

    // Read key mapping

    configFile.readButtonFunctions(buttonKeyNames);
    // These calls fill in place the arrays that initController sized to the button count; the loop
    // below then looks up each name's index in FunctionTable.
    configFile.readButtonInversions(buttonInverted);
    configFile.readMomentaryButtons(buttonToggleMode);

    for (int i = 0; i < buttonKeyNames.length; i++) {
      buttonKeyIndices[i] = FunctionTable.getInstance().indexOf(buttonKeyNames[i]);
    } // for

    // Each host flag is set only when five channel mode is on as well; & evaluates both calls.
    host.setPitchThrustIgnored(configFile.isFiveChannelMode() & configFile.isPitchThrustIgnored());
    host.setExpoDualRateIgnored(configFile.isFiveChannelMode() & configFile.isExpoDualRateIgnored());

    ErrorLog.getInstance().log("Controller configuration file " + configFileName + " read");

    // Read keyboard mapping
    keyMap = configFile.getKeyboardMapping();

    // Read analog buttons
    analogButtons = configFile.getAnalogButtons();

    // keyPressed has one slot per binding. The latch and edge arrays are rebuilt on every load, so
    // a reload releases any latched toggle.
    keyPressed = new boolean[FunctionTable.getInstance().getBindings().size()];

    buttonLatched = new boolean[buttonNames.length];
    buttonPrevPressed = new boolean[buttonNames.length];

    analogLatched = new boolean[analogButtons.size()];
    analogPrevPressed = new boolean[analogButtons.size()];


    for (int i = 0; i < keyPressed.length; i++) {
      keyPressed[i] = false;
    }

    for (int i = 0; i < buttonLatched.length; i++) {
      buttonLatched[i] = false;
      buttonPrevPressed[i] = false;
    }

    for (int i = 0; i < analogLatched.length; i++) {
      analogLatched[i] = false;
      analogPrevPressed[i] = false;
    }


    // Runs after every complete load; when refreshPlaneState caused the load, refreshControls is
    // called a second time there.
    host.refreshControls();
  }


  /**
   * Rereads the current device's file and never creates one. When the file is missing, the axis
   * settings and button arrays from the previous load remain.
   */
  public final void reloadConfig() {
    loadConfigFile(false);
  }


  /**
   * Runs once per update, after the axes. While a Nifty screen is active it does nothing, so no
   * function is pressed and no latch changes.
   */
  private void applyMappings() {
    if (NiftyManager.getInstance().isScreenActive()) {
      return;
    }

    ControllerView.setController(this);
    ControllerView.refresh();


    // While a controller is active it flies: the keyboard's sticks are let go and centred every
    // frame. Without one the keyboard flies.
    if (activeController != null) {
      InputDevice.get(1).clear();
      InputDevice.get(2).clear();
    }

    // Every press(0) call below happens between beginInput and endInput.
    Engine.getInstance().beginInput();

    // Java's != binds tighter than ^, so each test reads (value != 0) ^ inverted. An inverted
    // button reading 0 counts as held, and one reading 1 counts as released.
    for (int i = 0; i < buttonNames.length; i++) {
      if (buttonKeyIndices[i] >= 0) {
        if (buttonToggleMode[i]) {
          // Toggle mode
          // Check if we have a "falling" or "rising" edge
          if (getButtonValue(i) != 0.0f ^ buttonInverted[i]) {
            // Falling/rising edge
            // Check if the edge was already handled
            if (!(buttonPrevPressed[i])) {
              // Toggle latch state
              buttonLatched[i] = !buttonLatched[i];
              // Only the first frame of a hold flips the latch. A button held for three frames
              // flips it once, and the next flip needs a released frame first.
              buttonPrevPressed[i] = true;
            }
          } else {
            // No edge
            buttonPrevPressed[i] = false;
          }
          // While latched, the function is pressed on every frame, not only on the edge.
          if (buttonLatched[i]) {
            // Latch set
            FunctionTable.getInstance().getBindings().get(buttonKeyIndices[i]).press(0);
            keyPressed[buttonKeyIndices[i]] = true;
          } else {
            // Latch cleared
            keyPressed[buttonKeyIndices[i]] = false;
          }
        } else {
          // Standard on/off mode
          if (getButtonValue(i) != 0.0f ^ buttonInverted[i]) {
            
            FunctionTable.getInstance().getBindings().get(buttonKeyIndices[i]).press(0);
            keyPressed[buttonKeyIndices[i]] = true;
          } else {
            keyPressed[buttonKeyIndices[i]] = false;
          }
        }
      }
    }


    // Analog buttons use the same two modes, with isActive in place of the button test. They run
    // after the buttons, so for a function bound to both, keyPressed keeps the value written last.
    if (analogButtons != null) {
      for (int i = 0; i < analogButtons.size(); i++) {
        if (((AnalogButton) analogButtons.get(i)).isMomentary()) {
          // Toggle mode
          if ((((AnalogButton) analogButtons.get(i)).isActive(this))) {
            // Check if we have a "rising" edge that was not already handled
            if (!(analogPrevPressed[i])) {
              // Toggle latch state
              analogLatched[i] = !analogLatched[i];
              analogPrevPressed[i] = true;
            }
          } else {
            // No edge
            analogPrevPressed[i] = false;
          }
          if (analogLatched[i]) {
            // Latch set
            int keyIdx = ((AnalogButton) analogButtons.get(i)).getKeyIndex();

            // Negative key indices are skipped, as they are for buttons.
            if (keyIdx >= 0) {
              FunctionTable.getInstance().getBindings().get(keyIdx).press(0);
              keyPressed[keyIdx] = true;
            }
          } else {
            // Latch cleared
            int keyIdx = ((AnalogButton) analogButtons.get(i)).getKeyIndex();
            if (keyIdx >= 0) {
              keyPressed[keyIdx] = false;
            }
          }
        } else {
          // Standard on/off mode
          if ((((AnalogButton) analogButtons.get(i)).isActive(this))) {
            
            int keyIdx = ((AnalogButton) analogButtons.get(i)).getKeyIndex();

            if (keyIdx >= 0) {
              FunctionTable.getInstance().getBindings().get(keyIdx).press(0);
              keyPressed[keyIdx] = true;
            }
          } else {
            
            int keyIdx = ((AnalogButton) analogButtons.get(i)).getKeyIndex();
            if (keyIdx >= 0) {
              keyPressed[keyIdx] = false;
            }
          }
        }
      } // for
    }

    Engine.getInstance().endInput();
  }




  /**
   * Queued switches are handled before tick, so the poll and the axis reads below already use the
   * new device.
   */
  @Override
  public final void update() {

    // The flag comes from onSwitchRequested, called by the VBar's listener; the switch itself runs
    // on the thread that calls update.
    if (switchToVBarRequested) {
      switchToVBar();
      switchToVBarRequested = false;

      ControllerNameOption.getInstance().setControllerName(vBarDevice.deviceName);

      Dialogs.getInstance().showMessage(LocaleManager.getInstance().getLocalizer().getString("newController") + "\n\n" + vBarDevice.deviceName, 3.5f, "V_512.png");
    }

    if (switchToDefaultRequested) {
      switchToDefault();
      switchToDefaultRequested = false;
      
      ControllerNameOption.getInstance().setControllerName(defaultController.selectedName);

      String icon = null;
      // Only a joystick whose name starts with "VControl" gets the icon; any other passes null.
      if (defaultController.selectedName.startsWith("VControl")) {
        icon = "V_512.png";
      }
      
      Dialogs.getInstance().showMessage(LocaleManager.getInstance().getLocalizer().getString("newController") + "\n\n" + defaultController.selectedName, 3.5f, icon);
    }
    
    tick();

    // Each output is the axis value passed through InputUtil.applyCurve with that axis's min, max
    // and expo, then multiplied by its sign. For example, an inverted yaw whose curve gives 0.4
    // yields -0.4.
    pitch = InputUtil.applyCurve(getAxisValue(pitchChannel), pitchMin, pitchMax, pitchExpo) * pitchSign;
    roll  = InputUtil.applyCurve(getAxisValue(rollChannel), rollMin, rollMax, rollExpo) * rollSign;
    nick  = InputUtil.applyCurve(getAxisValue(nickChannel), nickMin, nickMax, nickExpo) * nickSign;
    yaw   = InputUtil.applyCurve(getAxisValue(yawChannel), yawMin, yawMax, yawExpo) * yawSign;

    thrust = InputUtil.applyCurve(getAxisValue(thrustChannel), thrustMin, thrustMax, thrustExpo) * thrustSign;

    // Mappings come last, so analog buttons see the values polled in this same call.
    applyMappings();
  }


  @Override
  public final float getPitch() {
    return pitch;
  }


  @Override
  public final float getYaw() {
    return yaw;
  }


  @Override
  public final float getRoll() {
    return roll;
  }


  @Override
  public final float getNick() {
    return nick;
  }


  public final float getThrust() {
    return thrust;
  }


  /**
   * Overwrites the output until the next update recomputes it from the device.
   */
  @Override
  public final void setPitch(float pitch) {
    this.pitch = pitch;
  }


  @Override
  public final void setNick(float nick) {
    this.nick = nick;
  }


  @Override
  public final void setRoll(float roll) {
    this.roll = roll;
  }


  @Override
  public final void setYaw(float yaw) {
    this.yaw = yaw;
  } 


  
  /**
   * Returns the live map; changes made through it reach disk only through saveKeyMap.
   */
  public final HashMap getKeyMap() {
    return keyMap;
  }


  /**
   * Keeps the keyboard mapping in the controller's file, which is read at the next start.
   */
  public final void saveKeyMap() {
    // Always the base "<id>.xml" file, even when a "_plane" file is loaded. The second argument is
    // true only if that file already exists.
    String fileName = AssetHub.getConfigDirectory() + InputUtil.toFileName(getControllerId()) + ".xml";
    ControllerConfig file = new ControllerConfig(fileName, new File(fileName).exists());
    file.setKeyboardMapping(keyMap);
    file.save();
  }

  
  public final Vector getAnalogButtons() {
    return analogButtons;
  }


  
  public final String[] getButtonKeyNames() {
    return buttonKeyNames;
  }





  /**
   * True if any of idleUp1, idleUp2 or idleUp3 is bound to a keyboard key, a controller button or
   * an analog button. The result does not say which one.
   */
  public final boolean hasIdleUp() {
    boolean mapped1 = false;
    boolean code1Mapped = false;
    boolean mapped2 = false;
    boolean code2Mapped = false;
    boolean mapped3 = false;
    boolean code3Mapped = false;

    for (Iterator i = keyMap.entrySet().iterator(); i.hasNext();) {
      Map.Entry entry = (Map.Entry) i.next();


      // keyMap values are Integer indices into FunctionTable's bindings.
      int idx = ((Integer) entry.getValue()).intValue();
      if (FunctionTable.getInstance().getBindings().get(idx).getName().equals("idleUp1")) {
        code1Mapped = true;
      }

      if (FunctionTable.getInstance().getBindings().get(idx).getName().equals("idleUp2")) {
        code2Mapped = true;
      }

      if (FunctionTable.getInstance().getBindings().get(idx).getName().equals("idleUp3")) {
        code3Mapped = true;
      }
    }

    if (buttonKeyIndices != null) {
      for (int i = 0; i < buttonKeyIndices.length; i++) {
        int idx = buttonKeyIndices[i];
        if (idx >= 0) {

          if (FunctionTable.getInstance().getBindings().get(idx).getName().equals("idleUp1")) {
            mapped1 = true;
          }

          if (FunctionTable.getInstance().getBindings().get(idx).getName().equals("idleUp2")) {
            mapped2 = true;
          }

          if (FunctionTable.getInstance().getBindings().get(idx).getName().equals("idleUp3")) {
            mapped3 = true;
          }
        }
      } // for
    }


    if (analogButtons != null) {
      for (int i = 0; i < analogButtons.size(); i++) {
        int idx = ((AnalogButton) analogButtons.get(i)).getKeyIndex();

        if (idx >= 0) {

          if (FunctionTable.getInstance().getBindings().get(idx).getName().equals("idleUp1")) {
            mapped1 = true;
          }

          if (FunctionTable.getInstance().getBindings().get(idx).getName().equals("idleUp2")) {
            mapped2 = true;
          }

          if (FunctionTable.getInstance().getBindings().get(idx).getName().equals("idleUp3")) {
            mapped3 = true;
          }
        }
      } // for
    }

    if (mapped1 || code1Mapped || mapped2 || code2Mapped ||  mapped3 || code3Mapped) {
      return true;
    }

    return false;
  }


  /**
   * Returns 0 when no device is active, so axes and analog buttons then read 0.
   */
  public final float getAxisValue(int axIdx) {
    if (activeController != null) {
      return activeController.getAxisValue(axIdx);
    } else {
      return 0.0f;
    }
  }


  public final float getButtonValue(int btnIdx) {
    if (activeController != null) {
      return activeController.getButtonValue(btnIdx);
    } else {
      return 0.0f;
    }
  }


  /**
   * Only raises the flag, and update makes the switch. onIdleReset likewise only zeroes the count
   * that tick compares with 500.
   */
  @Override
  public final void onSwitchRequested() {
    switchToVBarRequested = true;
  }


  @Override
  public final void onIdleReset() {
    idleTicks = 0;
  }
}
