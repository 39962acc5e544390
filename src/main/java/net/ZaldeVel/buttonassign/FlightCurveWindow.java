/*
 * Edits the stick, pitch and throttle curves and the feed forward settings for four idle-up modes,
 * indexed 0 to 3 and shown with the control suffixes "1", "2", "3" and "AR". The caller fills the
 * cached arrays through setStickCurves, setCurveValues and setFlightModes, and onScreenStart then
 * copies them into the popup's controls. applyCurves reads the controls back into those same
 * arrays and hands them to the CurveSender, the TrimSource and the SetupListener before closing.
 * onResult writes the current control values to a curve file, and loadCurveFile reads such a file
 * back into the controls. Button, slider and window events reach this window through listener
 * objects that subscribeEvents creates.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.Tab;
import de.lessvoid.nifty.controls.TabGroup;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import java.io.File;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.config.ConfigFile;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.curve.CurveSource;
import net.ZaldeVel.load.LoadPopup;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.load.WindowType;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.CloseCallback;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.nifty.PitchCurveController;
import net.ZaldeVel.nifty.StickCurveController;
import net.ZaldeVel.nifty.ThrottleCurveController;
import net.ZaldeVel.sim.DroneSetup;
import net.ZaldeVel.sim.model.CurveSender;
import net.ZaldeVel.sim.model.SetupListener;
import net.ZaldeVel.sim.model.TrimSource;
import net.ZaldeVel.ui.ResultCallback;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Acts as the popup itself, as the result callback of the save dialog, as the target of the curve
 * picker and as the picker's close callback.
 */
public final class FlightCurveWindow extends PopupBase implements ResultCallback, CurveSource, CloseCallback {
    /**
     * Built in the constructor and searched by id for every control that the methods below read or
     * write.
     */
    Element popup = null;
    private Nifty nifty;
    private Screen screen;
    GuiHost host;
    Localizer localizer;
    private EventTopicSubscriber windowSubscriber;
    private EventTopicSubscriber buttonSubscriber;
    private EventTopicSubscriber sliderSubscriber;
    boolean loaded = false;
    /**
     * Set by onCurveChanged and cleared by onReadDone and onResult, so it tracks edits made since
     * the last load or save.
     */
    boolean dirty = false;

    float scale;
    float offset;
    /**
     * The per-axis arrays hold one value per idle-up mode, and their index matches idleUpSuffixes,
     * so entry 3 belongs to the "AR" controls.
     */
    int[] nickExpo = new int[4];
    int[] nickDualRate = new int[4];
    int[] nickDeadBand = new int[4];
    int[] rollExpo = new int[4];
    int[] rollDualRate = new int[4];
    int[] rollDeadBand = new int[4];
    int[] rudderExpo = new int[4];
    int[] rudderDualRate = new int[4];
    int[] rudderDeadBand = new int[4];
    /**
     * Four modes with five curve points each. setCurveValues and applyCurves both assume this
     * shape.
     */
    int[][] pitchCurves = new int[4][5];
    int[][] throttleCurves = new int[4][5];
    /**
     * Holds the selected dropdown index for the three IdleUp dropdowns. The "AR" mode has no
     * flight mode entry.
     */
    int[] flightModes = new int[3];
    CurveSender curveSender;
    SetupListener setupListener;
    boolean idleUpEnabled;
    boolean pitchEnabled;
    boolean restoreFlightModes;
    TrimSource trimSource;
    /**
     * Builds the ids of the feed forward sliders and labels. The stick and curve controls build
     * their suffixes in local switches that give the same four strings.
     */
    final String[] idleUpSuffixes = { "1", "2", "3", "AR" };

    public FlightCurveWindow(GuiHost host, float scale, float offset, CurveSender curveSender,
            SetupListener setupListener, boolean idleUpEnabled, boolean pitchEnabled, boolean restoreFlightModes,
            TrimSource trimSource) {
        // Each of the size arguments is a base value multiplied by UiScale.scale, so at a scale of
        // 1.5 the 1120 becomes 1680.
        super(1120 * UiScale.scale, 500 * UiScale.scale, 1120 * UiScale.scale, 1120 * UiScale.scale, 500 * UiScale.scale,
                500 * UiScale.scale, "popupFlightCurve");
        this.host = host;
        this.idleUpEnabled = idleUpEnabled;
        this.pitchEnabled = pitchEnabled;
        this.restoreFlightModes = restoreFlightModes;
        this.screen = host.getScreen();
        this.nifty = host.getNifty();
        this.localizer = LocaleManager.getInstance().getLocalizer();
        this.scale = scale;
        this.offset = offset;
        this.curveSender = curveSender;
        this.setupListener = setupListener;
        this.trimSource = trimSource;

        // The popup is registered from an empty builder with absolute layout under getPopupId()
        // plus "Builder". It is then instantiated under getPopupId(), which is the id that
        // NiftyManager later registers.
        if (this.popup == null) {
            PopupBuilder popupBuilder = new PopupBuilder(this.getPopupId() + "Builder");

            popupBuilder.childLayoutAbsolute();

            popupBuilder.registerPopup(this.nifty);

            this.popup = this.nifty.createPopupWithId(this.getPopupId() + "Builder", this.getPopupId());
        }

        // The window field comes from PopupBase. Its content, including every control id looked up
        // in this class, is built into the popup here.
        if (this.window == null) {
            this.window = new WindowFlightCurveBuilder(this, "windowFlightCurve", localizer.getString("stickCurvesConfiguration")).build(this.nifty, this.screen,
                    this.popup);
        }

        // Each of the three dropdowns gets the same four entries. Without these items the
        // selectItemByIndex calls in onScreenStart would have nothing to select.
        DropDown dropDown = this.popup.findNiftyControl("IdleUp1DropDownFlightMode", DropDown.class);

        this.populateFlightModes(dropDown);
        dropDown = this.popup.findNiftyControl("IdleUp2DropDownFlightMode", DropDown.class);
        this.populateFlightModes(dropDown);
        dropDown = this.popup.findNiftyControl("IdleUp3DropDownFlightMode", DropDown.class);
        this.populateFlightModes(dropDown);

        // The Ok button becomes the default button, and it is one of the buttons subscribed in
        // subscribeEvents.
        this.setDefaultButton("flightCurveButtonOk");
    }

    /**
     * The item order fixes the meaning of an index: a selected index of 2 stands for the
     * droneFlightMode2 text, and that index is what flightModes stores. A dropdown that is not
     * found arrives as null and is skipped.
     */
    private void populateFlightModes(DropDown dropDown) {
        if (dropDown != null) {
            dropDown.addItem(this.localizer.getString("droneFlightMode0"));
            dropDown.addItem(this.localizer.getString("droneFlightMode1"));
            dropDown.addItem(this.localizer.getString("droneFlightMode2"));
            dropDown.addItem(this.localizer.getString("droneFlightMode3"));
        }

    }

    public final void onScreenStart() {
        // Registering under the popup id is paired with the unregister call in close.
        NiftyManager.getInstance().register(this.screen, this.getPopupId(), this);

        String suffix;
        StickCurveController controller;

        // Pushes the cached values of each mode into that mode's controls. These values are
        // whatever the setters or the last applyCurves left in the arrays, and they are all zero
        // if neither has run.
        for (int i = 0; i < 4; ++i) {
            switch (i) {
                case 0:
                    suffix = "1";
                    break;
                case 1:
                    suffix = "2";
                    break;
                case 2:
                    suffix = "3";
                    break;
                case 3:
                    suffix = "AR";
                    break;
                default:
                    suffix = "";
            }

            controller = this.popup.findControl("idleUp" + suffix + "Nick",
                    StickCurveController.class);
            // The three values go to the controller in the order expo, dual rate, dead band, which
            // is the same order that applyCurves reads back with getExpo, getDR and getDeadBand10.
            controller.setExpoDRDeadBeand(this.nickExpo[i], this.nickDualRate[i], this.nickDeadBand[i]);

            controller = this.popup.findControl("idleUp" + suffix + "Roll",
                    StickCurveController.class);
            controller.setExpoDRDeadBeand(this.rollExpo[i], this.rollDualRate[i], this.rollDeadBand[i]);

            controller = this.popup.findControl("idleUp" + suffix + "Rudder",
                    StickCurveController.class);
            controller.setExpoDRDeadBeand(this.rudderExpo[i], this.rudderDualRate[i], this.rudderDeadBand[i]);
            PitchCurveController pitchcontroller;

            // The pitch controls are looked up only when pitch is enabled, so their absence does
            // not matter when it is off.
            if (this.pitchEnabled) {
                pitchcontroller = this.popup.findControl("idleUp" + suffix + "Pitch",
                        PitchCurveController.class);
                pitchcontroller.setVals(this.pitchCurves[i]);
            }

            ThrottleCurveController throttlecontroller = this.popup
                    .findControl("idleUp" + suffix + "Throttle", ThrottleCurveController.class);

            throttlecontroller.setVals(this.throttleCurves[i]);
            // The three dropdowns are set from flightModes. A stored index must lie between 0 and
            // 3 to match one of the four items added in the constructor.
            if (this.restoreFlightModes) {
                DropDown dropDown = this.popup.findNiftyControl("IdleUp1DropDownFlightMode", DropDown.class);

                dropDown.selectItemByIndex(this.flightModes[0]);
                dropDown = this.popup.findNiftyControl("IdleUp2DropDownFlightMode", DropDown.class);
                dropDown.selectItemByIndex(this.flightModes[1]);
                dropDown = this.popup.findNiftyControl("IdleUp3DropDownFlightMode", DropDown.class);
                dropDown.selectItemByIndex(this.flightModes[2]);
            }
        }

        // Without a TrimSource the feed forward sliders are neither filled here nor subscribed in
        // subscribeEvents.
        if (this.trimSource != null) {
            float[] feedForward = this.trimSource.getNickFeedForward();

            int feedForwardInt;
            Slider slider;

            for (int i = 0; i < 4; ++i) {
                // Nick and roll feed forward are fractions shown as whole percent. For example,
                // 0.347 becomes Math.round(34.7), which is 35, and the label reads "35%".
                feedForwardInt = Math.round(feedForward[i] * 100.0F);
                slider = this.popup.findNiftyControl("slider" + this.idleUpSuffixes[i] + "FFNick",
                        Slider.class);

                slider.setValue(feedForwardInt);
                this.setNickText(i, feedForwardInt);
            }

            feedForward = this.trimSource.getRollFeedForward();

            for (int i = 0; i < 4; ++i) {
                feedForwardInt = Math.round(feedForward[i] * 100.0F);
                slider = this.popup.findNiftyControl("slider" + this.idleUpSuffixes[i] + "FFRoll",
                        Slider.class);
                slider.setValue(feedForwardInt);
                this.setRollText(i, feedForwardInt);
            }

            feedForward = this.trimSource.getPitchFeedForward();

            for (int i = 0; i < 4; ++i) {
                // Pitch feed forward is only rounded and not scaled, so 3.6 becomes 4. applyCurves
                // reads pitch back without the 0.01 factor that it applies to nick and roll.
                feedForwardInt = Math.round(feedForward[i]);
                slider = this.popup.findNiftyControl("slider" + this.idleUpSuffixes[i] + "FFPitch",
                        Slider.class);

                slider.setValue(feedForwardInt);
                this.setPitchText(i, feedForwardInt);
            }
        }

        // Subscriptions are made once per showing, after the sliders have been given their start
        // values, so a window started again while it is shown still handles each click once.
        if (this.buttonSubscriber == null) {
            this.subscribeEvents();
        }

        // Opens the tab of the current flight mode. Mode 2 maps to tab 1, mode 3 to tab 2 and mode
        // 4 to tab 3, while any other value, mode 1 included, leaves tab 0.
        int flightMode = ControllerBinder.getFlightMode();

        int index = 0;

        switch (flightMode) {
            case 2:
                index = 1;
                break;

            case 3:
                index = 2;
                break;

            case 4:
                index = 3;
        }

        Tab tab = this.popup.findNiftyControl("tabID2", Tab.class);

        TabGroup tabGroup = this.popup.findNiftyControl("flightTabGroup", TabGroup.class);

        tabGroup.setSelectedTabIndex(index);
    }

    /**
     * Type codes 4 and 5 select pitch and throttle. Any other code is logged and gives null. The
     * field itself is returned, not a copy, so the receiver sees the same array that this window
     * keeps.
     */
    private int[][] getCurveArray(int type) {
        int[][] retVal = null;

        switch (type) {
            case 4:
                retVal = this.pitchCurves;
                break;

            case 5:
                retVal = this.throttleCurves;
                break;

            default:
                ErrorLog.getInstance().log("Problems in StickCurveWindow");
        }

        return retVal;
    }

    /**
     * Type codes 1, 2 and 3 select roll, nick and rudder, matching setStickCurves and the
     * getDualRateArray and getDeadBandArray lookups. An unknown code logs and returns null.
     */
    final int[] getExpoArray(int type) {
        int[] retVal = null;

        switch (type) {
            case 1:
                retVal = this.rollExpo;
                break;

            case 2:
                retVal = this.nickExpo;
                break;

            case 3:
                retVal = this.rudderExpo;
                break;

            default:
                ErrorLog.getInstance().log("Problems in StickCurveWindow");
        }

        return retVal;
    }

    private int[] getDualRateArray(int type) {
        int[] retVal = null;

        switch (type) {
            case 1:
                retVal = this.rollDualRate;
                break;

            case 2:
                retVal = this.nickDualRate;
                break;

            case 3:
                retVal = this.rudderDualRate;
                break;

            default:
                ErrorLog.getInstance().log("Problems in StickCurveWindow");
        }

        return retVal;
    }

    final int[] getDeadBandArray(int type) {
        int[] retVal = null;

        switch (type) {
            case 1:
                retVal = this.rollDeadBand;
                break;

            case 2:
                retVal = this.nickDeadBand;
                break;

            case 3:
                retVal = this.rudderDeadBand;
                break;

            default:
                ErrorLog.getInstance().log("Problems in StickCurveWindow");
        }

        return retVal;
    }

    /**
     * sliderIndex chooses the label through idleUpSuffixes, so it must be from 0 to 3. The value
     * is shown as an integer followed by "%".
     */
    void setNickText(int sliderIndex, int sliderValue) {
        Element element = this.popup.findElementById("text" + this.idleUpSuffixes[sliderIndex] + "FFNick");
        TextRenderer textRenderer = element.getRenderer(TextRenderer.class);

        textRenderer.setText(sliderValue + "%");
    }

    void setRollText(int sliderIndex, int sliderValue) {
        Element element = this.popup.findElementById("text" + this.idleUpSuffixes[sliderIndex] + "FFRoll");
        TextRenderer textRenderer = element.getRenderer(TextRenderer.class);

        textRenderer.setText(sliderValue + "%");
    }

    /**
     * Pitch uses the same "%" label even though its slider value is not scaled by 100.
     */
    final void setPitchText(int sliderIndex, int sliderValue) {
        Element element = this.popup.findElementById("text" + this.idleUpSuffixes[sliderIndex] + "FFPitch");
        TextRenderer textRenderer = element.getRenderer(TextRenderer.class);

        textRenderer.setText(sliderValue + "%");
    }

    /**
     * Copies the first four entries of each input array, so every input must hold at least four
     * values. The copy means that later changes to the caller's arrays do not reach this window.
     * An unknown type is logged once per loop pass, which is four times.
     */
    public final void setStickCurves(int type, int[] expo, int[] dualRate, int[] deadBand) {
        for (int count = 0; count < 4; ++count) {
            switch (type) {
                case 1:
                    this.rollExpo[count] = expo[count];
                    this.rollDualRate[count] = dualRate[count];
                    this.rollDeadBand[count] = deadBand[count];
                    break;

                case 2:
                    this.nickExpo[count] = expo[count];
                    this.nickDualRate[count] = dualRate[count];
                    this.nickDeadBand[count] = deadBand[count];
                    break;

                case 3:
                    this.rudderExpo[count] = expo[count];
                    this.rudderDualRate[count] = dualRate[count];
                    this.rudderDeadBand[count] = deadBand[count];
                    break;

                default:
                    ErrorLog.getInstance().log("Problems in StickCurveWindow");
            }
        }

    }

    /**
     * Only stores the indices. They reach the dropdowns in onScreenStart when restoreFlightModes
     * is set.
     */
    public final void setFlightModes(int selection1, int selection2, int selection3) {
        this.flightModes[0] = selection1;
        this.flightModes[1] = selection2;
        this.flightModes[2] = selection3;
    }

    /**
     * values must be at least four by five. The data is copied element by element into the
     * existing arrays, so arrays already handed out by getCurveArray see the new values. Pitch
     * data is dropped when pitch is disabled.
     */
    public final void setCurveValues(int type, int[][] values) {
        switch (type) {
            case 4:
                if (this.pitchEnabled) {
                    for (int i = 0; i < 4; ++i) {
                        for (int j = 0; j < 5; ++j) {
                            this.pitchCurves[i][j] = values[i][j];
                        }
                    }
                }
                break;

            case 5:
                for (int i = 0; i < 4; ++i) {
                    for (int j = 0; j < 5; ++j) {
                        this.throttleCurves[i][j] = values[i][j];
                    }
                }

                break;

            default:
                ErrorLog.getInstance().log("Problems in StickCurveWindow");
        }

    }

    @Override
    public final void close() {
        NiftyManager.getInstance().unregister(this.getPopupId());
        // Closing drops the popup's subscriptions, so the next start makes them again.
        this.buttonSubscriber = null;
    }

    /**
     * A single listener handles all five buttons and tells them apart by id, so a new button needs
     * both an entry here and handling in FlightCurveButtonListener.
     */
    private void subscribeEvents() {
        // A new set of listener objects is created for each subscription round, and all of them
        // hold this window.
        this.buttonSubscriber = new FlightCurveButtonListener(this);
        this.windowSubscriber = new WindowClosedListener(this);
        this.sliderSubscriber = new SliderListener(this);
        this.nifty.subscribe(this.screen, "flightCurveButtonCancel", ButtonClickedEvent.class, this.buttonSubscriber);
        this.nifty.subscribe(this.screen, "flightCurveButtonOk", ButtonClickedEvent.class, this.buttonSubscriber);
        this.nifty.subscribe(this.screen, "flightCurveButtonOkSave", ButtonClickedEvent.class, this.buttonSubscriber);
        this.nifty.subscribe(this.screen, "flightCurveButtonLoadCurve", ButtonClickedEvent.class,
                this.buttonSubscriber);
        this.nifty.subscribe(this.screen, "flightCurveButtonSaveCurve", ButtonClickedEvent.class,
                this.buttonSubscriber);
        this.nifty.subscribe(this.screen, "windowFlightCurve", WindowClosedEvent.class, this.windowSubscriber);
        // There are twelve slider subscriptions, three axes for each of the four suffixes. They
        // use the same ids that onScreenStart fills.
        if (this.trimSource != null) {
            for (int count = 0; count < 4; ++count) {
                this.nifty.subscribe(this.screen, "slider" + this.idleUpSuffixes[count] + "FFNick",
                        SliderChangedEvent.class, this.sliderSubscriber);
                this.nifty.subscribe(this.screen, "slider" + this.idleUpSuffixes[count] + "FFRoll",
                        SliderChangedEvent.class, this.sliderSubscriber);
                this.nifty.subscribe(this.screen, "slider" + this.idleUpSuffixes[count] + "FFPitch",
                        SliderChangedEvent.class, this.sliderSubscriber);
            }
        }

    }

    /**
     * Float results play no part in this window's curves.
     */
    @Override
    public final void onFloatsReceived(String name, String comment, float[] values) {
    }

    /**
     * id is opened as a ConfigFile. The values go into the controls only, not the cached arrays,
     * and they reach the arrays and the CurveSender once applyCurves reads the controls.
     */
    @Override
    public final void loadCurveFile(String id, String name, String comment) {
        StickCurveController controller;
        String keySuffix;
        ConfigFile config = new ConfigFile(id);

        for (int i = 0; i < 4; ++i) {
            String controlSuffix = "";

            // Control suffixes and file key suffixes differ. Mode 0 uses the control suffix "1"
            // with no key suffix, and mode 3 uses "AR" for controls but "A" for keys. This matches
            // the keys that onResult writes, such as NickExpo and NickExpoA.
            switch (i) {
                case 0:
                    controlSuffix = "1";
                    keySuffix = "";
                    break;

                case 1:
                    controlSuffix = "2";
                    keySuffix = "2";
                    break;

                case 2:
                    controlSuffix = "3";
                    keySuffix = "3";
                    break;

                case 3:
                    controlSuffix = "AR";
                    keySuffix = "A";
                    break;

                default:
                    keySuffix = "";
            }

            controller = this.popup.findControl("idleUp" + controlSuffix + "Nick",
                    StickCurveController.class);
            controller.setExpoDRDeadBeand(
                    config.readValue("NickExpo" + keySuffix, true, 0),
                    config.readValue("NickDualRate" + keySuffix, true, 0),
                    config.readValue("NickDeadBand" + keySuffix, false, 0));

            controller = this.popup.findControl("idleUp" + controlSuffix + "Roll",
                    StickCurveController.class);
            controller.setExpoDRDeadBeand(
                    config.readValue("RollExpo" + keySuffix, true, 0),
                    config.readValue("RollDualRate" + keySuffix, true, 0),
                    config.readValue("RollDeadBand" + keySuffix, false, 0));

            controller = this.popup.findControl("idleUp" + controlSuffix + "Rudder",
                    StickCurveController.class);
            // The rudder controls are stored under Yaw keys in the file, matching onResult.
            controller.setExpoDRDeadBeand(
                    config.readValue("YawExpo" + keySuffix, true, 0),
                    config.readValue("YawDualRate" + keySuffix, true, 0),
                    config.readValue("YawDeadBand" + keySuffix, false, 0));
            PitchCurveController pitchcontroller;
            ThrottleCurveController throttlecontroller;

            if (this.pitchEnabled) {
                pitchcontroller = this.popup.findControl("idleUp" + controlSuffix + "Pitch",
                        PitchCurveController.class);

                for (int count = 0; count < 5; ++count) {
                    // Each curve is read as one comma-separated list under a single key, the same
                    // format in which onResult writes five values.
                    pitchcontroller.setVals(config.readList("PitchCurve" + keySuffix, ","));
                }
            }

            throttlecontroller = this.popup.findControl("idleUp" + controlSuffix + "Throttle",
                    ThrottleCurveController.class);

            for (int count = 0; count < 5; ++count) {
                throttlecontroller.setVals(config.readList("ThrottleCurve" + keySuffix, ","));
            }
        }

    }

    @Override
    public final void onReadDone(boolean pSuccess) {
        // The dirty flag is cleared whether or not the read succeeded.
        this.dirty = false;
    }

    /**
     * The curve picker closes just before it hands the picked file to loadCurveFile, so its end
     * counts as the end of the read.
     */
    @Override
    public final void onClose(boolean ok) {
        // Clearing dirty happens through onReadDone, so onClose and onReadDone share one effect.
        this.onReadDone(ok);
    }

    @Override
    public final void onResult(String name, String comment, CurveType type) {
        // dirty is cleared even when name is null, and in that case nothing is written.
        this.dirty = false;
        if (name != null) {
            // The sanitized name is used both as the folder name and as the file name.
            String curveName = AssetHub.sanitize(name);

            // An existing file with the same name is overwritten by save. Each file is in a folder
            // of its own name, as the curve picker's catalog lists its entries.
            ConfigFile config = new ConfigFile(AssetHub.getCurveDirectory() + curveName + File.separator + curveName + ".xml");

            config.writeValue("WWW", "www.rotorsim.example");
            config.writeValue("Name", curveName);
            config.writeValue("Comment", comment);
            StickCurveController nickController = this.popup.findControl("idleUp1Nick",
                    StickCurveController.class);

            // Expo and dual rate are truncated to int, so 12.9 is written as "12". The dead band
            // is written as getDeadBand10 returns it.
            config.writeValue("NickExpo", "" + (int)nickController.getExpo());
            config.writeValue("NickDualRate", "" + (int)nickController.getDR());
            config.writeValue("NickDeadBand", "" + nickController.getDeadBand10());
            nickController = this.popup.findControl("idleUp2Nick", StickCurveController.class);
            config.writeValue("NickExpo2", "" + (int)nickController.getExpo());
            config.writeValue("NickDualRate2", "" + (int)nickController.getDR());
            config.writeValue("NickDeadBand2", "" + nickController.getDeadBand10());
            nickController = this.popup.findControl("idleUp3Nick", StickCurveController.class);
            config.writeValue("NickExpo3", "" + (int)nickController.getExpo());
            config.writeValue("NickDualRate3", "" + (int)nickController.getDR());
            config.writeValue("NickDeadBand3", "" + nickController.getDeadBand10());
            nickController = this.popup.findControl("idleUpARNick", StickCurveController.class);
            config.writeValue("NickExpoA", "" + (int)nickController.getExpo());
            config.writeValue("NickDualRateA", "" + (int)nickController.getDR());
            config.writeValue("NickDeadBandA", "" + nickController.getDeadBand10());
            StickCurveController rollController = this.popup.findControl("idleUp1Roll",
                    StickCurveController.class);

            config.writeValue("RollExpo", "" + (int)rollController.getExpo());
            config.writeValue("RollDualRate", "" + (int)rollController.getDR());
            config.writeValue("RollDeadBand", "" + rollController.getDeadBand10());
            rollController = this.popup.findControl("idleUp2Roll", StickCurveController.class);
            config.writeValue("RollExpo2", "" + (int)rollController.getExpo());
            config.writeValue("RollDualRate2", "" + (int)rollController.getDR());
            config.writeValue("RollDeadBand2", "" + rollController.getDeadBand10());
            rollController = this.popup.findControl("idleUp3Roll", StickCurveController.class);
            config.writeValue("RollExpo3", "" + (int)rollController.getExpo());
            config.writeValue("RollDualRate3", "" + (int)rollController.getDR());
            config.writeValue("RollDeadBand3", "" + rollController.getDeadBand10());
            rollController = this.popup.findControl("idleUpARRoll", StickCurveController.class);
            config.writeValue("RollExpoA", "" + (int)rollController.getExpo());
            config.writeValue("RollDualRateA", "" + (int)rollController.getDR());
            config.writeValue("RollDeadBandA", "" + rollController.getDeadBand10());
            StickCurveController yawController = this.popup.findControl("idleUp1Rudder",
                    StickCurveController.class);

            config.writeValue("YawExpo", "" + (int)yawController.getExpo());
            config.writeValue("YawDualRate", "" + (int)yawController.getDR());
            config.writeValue("YawDeadBand", "" + yawController.getDeadBand10());
            yawController = this.popup.findControl("idleUp2Rudder", StickCurveController.class);
            config.writeValue("YawExpo2", "" + (int)yawController.getExpo());
            config.writeValue("YawDualRate2", "" + (int)yawController.getDR());
            config.writeValue("YawDeadBand2", "" + yawController.getDeadBand10());
            yawController = this.popup.findControl("idleUp3Rudder", StickCurveController.class);
            config.writeValue("YawExpo3", "" + (int)yawController.getExpo());
            config.writeValue("YawDualRate3", "" + (int)yawController.getDR());
            config.writeValue("YawDeadBand3", "" + yawController.getDeadBand10());
            yawController = this.popup.findControl("idleUpARRudder", StickCurveController.class);
            config.writeValue("YawExpoA", "" + (int)yawController.getExpo());
            config.writeValue("YawDualRateA", "" + (int)yawController.getDR());
            config.writeValue("YawDeadBandA", "" + yawController.getDeadBand10());
            PitchCurveController pitchController;

            if (this.pitchEnabled) {
                pitchController = this.popup.findControl("idleUp1Pitch",
                        PitchCurveController.class);
                // Each curve point is stored negated and truncated, so a control value of 30.7 is
                // written as "-30". This is the same conversion that applyCurves applies before
                // sending.
                config.writeValue("PitchCurve", "" + -(int)pitchController.getVal(0) + "," + -(int)pitchController.getVal(1) + "," + -(int)pitchController.getVal(2)
                        + "," + -(int)pitchController.getVal(3) + "," + -(int)pitchController.getVal(4));
                pitchController = this.popup.findControl("idleUp2Pitch",
                        PitchCurveController.class);
                config.writeValue("PitchCurve2", "" + -(int)pitchController.getVal(0) + "," + -(int)pitchController.getVal(1) + "," + -(int)pitchController.getVal(2)
                        + "," + -(int)pitchController.getVal(3) + "," + -(int)pitchController.getVal(4));
                pitchController = this.popup.findControl("idleUp3Pitch",
                        PitchCurveController.class);
                config.writeValue("PitchCurve3", "" + -(int)pitchController.getVal(0) + "," + -(int)pitchController.getVal(1) + "," + -(int)pitchController.getVal(2)
                        + "," + -(int)pitchController.getVal(3) + "," + -(int)pitchController.getVal(4));
                pitchController = this.popup.findControl("idleUpARPitch",
                        PitchCurveController.class);
                config.writeValue("PitchCurveA", "" + -(int)pitchController.getVal(0) + "," + -(int)pitchController.getVal(1) + "," + -(int)pitchController.getVal(2)
                        + "," + -(int)pitchController.getVal(3) + "," + -(int)pitchController.getVal(4));
            }

            ThrottleCurveController throttleController = this.popup
                    .findControl("idleUp1Throttle", ThrottleCurveController.class);

            config.writeValue("ThrottleCurve", "" + -(int)throttleController.getVal(0) + "," + -(int)throttleController.getVal(1) + "," + -(int)throttleController.getVal(2)
                    + "," + -(int)throttleController.getVal(3) + "," + -(int)throttleController.getVal(4));
            throttleController = this.popup.findControl("idleUp2Throttle",
                    ThrottleCurveController.class);
            config.writeValue("ThrottleCurve2", "" + -(int)throttleController.getVal(0) + "," + -(int)throttleController.getVal(1) + "," + -(int)throttleController.getVal(2)
                    + "," + -(int)throttleController.getVal(3) + "," + -(int)throttleController.getVal(4));
            throttleController = this.popup.findControl("idleUp3Throttle",
                    ThrottleCurveController.class);
            config.writeValue("ThrottleCurve3", "" + -(int)throttleController.getVal(0) + "," + -(int)throttleController.getVal(1) + "," + -(int)throttleController.getVal(2)
                    + "," + -(int)throttleController.getVal(3) + "," + -(int)throttleController.getVal(4));
            throttleController = this.popup.findControl("idleUpARThrottle",
                    ThrottleCurveController.class);
            // Casting the negated value gives the same text as the other curves, because both
            // forms truncate toward zero. For example, 12.7 gives -12 either way.
            config.writeValue("ThrottleCurveA", "" + (int)-throttleController.getVal(0) + "," + (int)-throttleController.getVal(1) + "," + (int)-throttleController.getVal(2)
                    + "," + (int)-throttleController.getVal(3) + "," + (int)-throttleController.getVal(4));
            // Writes the file. The catalog reload that follows lets the curve picker list a newly
            // saved curve.
            config.save();
            this.host.getSession().getCatalog().reload();
        }

    }

    // Reads all curves and feed forward sliders back from the controls, hands them on and closes the window.
    void applyCurves(boolean save) {
        String suffix;

        // Every control value is truncated to int on the way into the cached arrays. Curve points
        // are negated here as they are in onResult.
        for (int i = 0; i < 4; ++i) {
            switch (i) {
                case 0:
                    suffix = "1";
                    break;
                case 1:
                    suffix = "2";
                    break;
                case 2:
                    suffix = "3";
                    break;
                case 3:
                    suffix = "AR";
                    break;
                default:
                    suffix = "";
            }

            StickCurveController controller = this.popup.findControl("idleUp" + suffix + "Nick",
                    StickCurveController.class);
            this.nickExpo[i] = (int) controller.getExpo();
            this.nickDualRate[i] = (int) controller.getDR();
            this.nickDeadBand[i] = controller.getDeadBand10();

            controller = this.popup.findControl("idleUp" + suffix + "Roll",
                    StickCurveController.class);
            this.rollExpo[i] = (int) controller.getExpo();
            this.rollDualRate[i] = (int) controller.getDR();
            this.rollDeadBand[i] = controller.getDeadBand10();

            controller = this.popup.findControl("idleUp" + suffix + "Rudder",
                    StickCurveController.class);
            this.rudderExpo[i] = (int) controller.getExpo();
            this.rudderDualRate[i] = (int) controller.getDR();
            this.rudderDeadBand[i] = controller.getDeadBand10();

            if (this.pitchEnabled) {
                PitchCurveController pitchController = this.popup
                        .findControl("idleUp" + suffix + "Pitch", PitchCurveController.class);

                for (int j = 0; j < 5; ++j) {
                    this.pitchCurves[i][j] = -(int) pitchController.getVal(j);
                }
            }

            ThrottleCurveController throttleController = this.popup
                    .findControl("idleUp" + suffix + "Throttle", ThrottleCurveController.class);

            for (int j = 0; j < 5; ++j) {
                this.throttleCurves[i][j] = -(int) throttleController.getVal(j);
            }
        }

        // Nick, roll and rudder go out in that order, as types 2, 1 and 3. The pitch and throttle
        // curves are both sent unless idle-up is enabled and pitch is disabled, in which case only
        // the throttle curve is sent. The arrays passed are this window's own fields.
        if (!this.idleUpEnabled) {
            this.curveSender.sendCurves(this.getExpoArray(2), this.getDualRateArray(2), this.getDeadBandArray(2),
                    this.getExpoArray(1), this.getDualRateArray(1), this.getDeadBandArray(1), this.getExpoArray(3),
                    this.getDualRateArray(3), this.getDeadBandArray(3), this.getCurveArray(4), this.getCurveArray(5));
        } else if (this.pitchEnabled) {
            this.curveSender.sendCurves(this.getExpoArray(2), this.getDualRateArray(2), this.getDeadBandArray(2),
                    this.getExpoArray(1), this.getDualRateArray(1), this.getDeadBandArray(1), this.getExpoArray(3),
                    this.getDualRateArray(3), this.getDeadBandArray(3), this.getCurveArray(4), this.getCurveArray(5));
        } else {
            this.curveSender.sendCurves(this.getExpoArray(2), this.getDualRateArray(2), this.getDeadBandArray(2),
                    this.getExpoArray(1), this.getDualRateArray(1), this.getDeadBandArray(1), this.getExpoArray(3),
                    this.getDualRateArray(3), this.getDeadBandArray(3), this.getCurveArray(5));
        }

        if (this.trimSource != null) {
            float[] nickFeedForward = new float[4];
            float[] rollFeedForward = new float[4];
            float[] pitchFeedForward = new float[4];

            for (int i = 0; i < 4; ++i) {
                // Slider values are truncated and then scaled back to fractions, reversing
                // onScreenStart. A slider value of 35 becomes 0.35, while pitch stays unscaled.
                nickFeedForward[i] = (int) this.popup.findNiftyControl(
                        "slider" + this.idleUpSuffixes[i] + "FFNick", Slider.class).getValue() * 0.01F;
                rollFeedForward[i] = (int) this.popup.findNiftyControl(
                        "slider" + this.idleUpSuffixes[i] + "FFRoll", Slider.class).getValue() * 0.01F;
                pitchFeedForward[i] = (int) this.popup.findNiftyControl(
                        "slider" + this.idleUpSuffixes[i] + "FFPitch", Slider.class).getValue();
            }

            // The save flag chooses between saveFeedForward and setFeedForward, and it also
            // decides below whether the setup and the flight modes are saved.
            if (save) {
                this.trimSource.saveFeedForward(nickFeedForward, rollFeedForward, pitchFeedForward);
            } else {
                this.trimSource.setFeedForward(nickFeedForward, rollFeedForward, pitchFeedForward);
            }
        }

        if (save && this.setupListener != null) {
            this.setupListener.saveSetup();
        }

        // Flight modes are read back and handed on only when the setup listener is a DroneSetup.
        // For other listeners flightModes is left as it was.
        if (this.setupListener instanceof DroneSetup) {
            DroneSetup droneSetup = (DroneSetup) this.setupListener;
            DropDown dropDown = this.popup.findNiftyControl("IdleUp1DropDownFlightMode", DropDown.class);

            this.flightModes[0] = dropDown.getSelectedIndex();
            dropDown = this.popup.findNiftyControl("IdleUp2DropDownFlightMode", DropDown.class);
            this.flightModes[1] = dropDown.getSelectedIndex();
            dropDown = this.popup.findNiftyControl("IdleUp3DropDownFlightMode", DropDown.class);
            this.flightModes[2] = dropDown.getSelectedIndex();
            droneSetup.setFlightModes(this.flightModes);
            if (save) {
                droneSetup.saveFlightModes();
            }
        }

        // Closing unregisters the window and clears buttonSubscriber, so the next onScreenStart
        // subscribes again.
        this.close();
    }

    void onCurveChanged(boolean changed) {
        // The argument is not consulted. Any call marks the window as changed.
        this.dirty = true;
    }

    /**
     * The picker lists the curve files of the session's catalog and hands the picked one to
     * loadCurveFile; this window is told when the picker closes.
     */
    void openCurveSelection() {
        // The lambda discards the type and directory and passes null for the name and comment.
        // Passing this as the close callback means onClose clears the dirty flag when the picker
        // ends.
        new LoadPopup(this.host, (path, type, directory) -> this.loadCurveFile(path, null, null),
                this.localizer.getString("curveSelection"), this.host.getSession().getCatalog(), null, this,
                WindowType.CURVE_SELECTION);
    }

    void openSaveDialog() {
        // This window is passed to the dialog as its callback, and onResult is the method in this
        // class that writes a named curve file.
        new SaveCurveDialog(this.host, CurveType.STICK_CURVE, this);
    }
}
