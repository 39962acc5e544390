/*
 * Builds and shows the hover configuration popup, fills its controls from the RingSettings
 * singleton and wires listeners for its buttons, checkboxes, slider and window close. The
 * constructor creates the Nifty popup element, builds the HoverWindowBuilder tree into it,
 * registers with NiftyManager and fills the dropdowns. Only then does it select the stored
 * indexes, since selection is by position in those lists. The listeners share the package-visible
 * fields popupElement and callback, and HoverButtonListener writes the settings back on OK. close
 * ends the popup by unregistering its id.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.settings.RingSettings;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.NiftyManager;

public final class HoverPopup extends PopupBase {
   /**
    * Supplies the screen, the Nifty instance and the display size that HoverWindowBuilder uses to
    * centre the window.
    */
   GuiHost host;
   /**
    * The Localizer read by populateDropDowns and by the label builders through their parent
    * chains.
    */
   Localizer strings;
   /**
    * The root element; every control lookup by id in this popup goes through it.
    */
   Element popupElement = null;
   private Screen screen;
   private Nifty nifty;
   private EventTopicSubscriber buttonListener;
   private EventTopicSubscriber sliderListener;
   /**
    * One checkbox listener instance serves all eight HeliX and Me boxes.
    */
   private EventTopicSubscriber checkBoxListener;
   private EventTopicSubscriber windowListener;
   boolean enabled;
   /**
    * May be null; the button listener checks it before calling onCancelled or onAccepted.
    */
   TrainingCallback callback;

   public HoverPopup(GuiHost host, boolean enabled, TrainingCallback callback) {
      // Passes the 620 by 345 base size scaled by UiScale.scale, repeated for the further width
      // and height arguments, plus the popup id used for registration and lookups.
      super(620 * UiScale.scale, 345 * UiScale.scale, 620 * UiScale.scale, 620 * UiScale.scale, 345 * UiScale.scale, 345 * UiScale.scale, "popupHover");
      this.host = host;
      this.callback = callback;
      this.screen = host.getScreen();
      this.nifty = host.getNifty();
      this.strings = LocaleManager.getInstance().getLocalizer();
      this.enabled = enabled;
      if(this.popupElement == null) {
         // Registers an empty absolute-layout popup definition under the id plus "Builder". It is
         // then instantiated under the plain popup id, so the window can be built into it.
         PopupBuilder builder = new PopupBuilder(this.getPopupId() + "Builder");
         builder.childLayoutAbsolute();
         builder.registerPopup(this.nifty);
         this.popupElement = this.nifty.createPopupWithId(this.getPopupId() + "Builder", this.getPopupId());
      }

      if(this.window == null) {
         // The window field comes from PopupBase. The built window, titled with the localized
         // "hoverConfiguration" string, becomes a child of popupElement.
         this.window = new HoverWindowBuilder(this, "windowHover", this.strings.getString("hoverConfiguration")).build(this.nifty, this.screen, this.popupElement);
      }

      // NiftyManager looks popups up by this id, and isActive in the listeners depends on
      // this registration.
      NiftyManager.getInstance().register(this.screen, this.getPopupId(), this);
      // Items must be added before the selectItemByIndex calls below, which pick entries by
      // position.
      this.populateDropDowns();
      // each "Me" box shows the opposite of its HeliX box
      CheckBox checkBox = this.popupElement.findNiftyControl("checkBoxPitchHelix", CheckBox.class);
      checkBox.setChecked(RingSettings.getInstance().isPitchByHelix());
      checkBox = this.popupElement.findNiftyControl("checkBoxPitchMe", CheckBox.class);
      checkBox.setChecked(!RingSettings.getInstance().isPitchByHelix());
      checkBox = this.popupElement.findNiftyControl("checkBoxNickHelix", CheckBox.class);
      checkBox.setChecked(RingSettings.getInstance().isNickByHelix());
      checkBox = this.popupElement.findNiftyControl("checkBoxNickMe", CheckBox.class);
      checkBox.setChecked(!RingSettings.getInstance().isNickByHelix());
      checkBox = this.popupElement.findNiftyControl("checkBoxRollHelix", CheckBox.class);
      checkBox.setChecked(RingSettings.getInstance().isRollByHelix());
      checkBox = this.popupElement.findNiftyControl("checkBoxRollMe", CheckBox.class);
      checkBox.setChecked(!RingSettings.getInstance().isRollByHelix());
      checkBox = this.popupElement.findNiftyControl("checkBoxRudderHelix", CheckBox.class);
      checkBox.setChecked(RingSettings.getInstance().isRudderByHelix());
      checkBox = this.popupElement.findNiftyControl("checkBoxRudderMe", CheckBox.class);
      checkBox.setChecked(!RingSettings.getInstance().isRudderByHelix());
      checkBox = this.popupElement.findNiftyControl("checkBoxInverted", CheckBox.class);
      checkBox.setChecked(RingSettings.getInstance().isInverted());
      checkBox = this.popupElement.findNiftyControl("checkBoxReverse", CheckBox.class);
      checkBox.setChecked(RingSettings.getInstance().isReverse());
      checkBox = this.popupElement.findNiftyControl("checkBoxSwing", CheckBox.class);
      checkBox.setChecked(RingSettings.getInstance().isSwing());
      DropDown dropDown = this.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
      // The stored index selects the item at that position; for example, index 2 selects the third
      // entry, keyed "heightsList0".
      dropDown.selectItemByIndex(RingSettings.getInstance().getHeightIndex());
      dropDown = this.popupElement.findNiftyControl("dropDownViewDirection", DropDown.class);
      dropDown.selectItemByIndex(RingSettings.getInstance().getViewDirectionIndex());
      dropDown = this.popupElement.findNiftyControl("dropDownRotationSpeed", DropDown.class);
      dropDown.selectItemByIndex(RingSettings.getInstance().getRotationSpeedIndex());
      dropDown = this.popupElement.findNiftyControl("dropDownArea", DropDown.class);
      dropDown.selectItemByIndex(RingSettings.getInstance().getAreaIndex());
      Slider slider = this.popupElement.findNiftyControl("sliderAlgorithm", Slider.class);
      int algorithm = RingSettings.getInstance().getAlgorithm();
      // The slider and the "textAlgorithm" text are set from the same stored value, so the number
      // shown matches the slider when the popup opens.
      slider.setValue(algorithm);
      this.popupElement.findElementById("textAlgorithm").getRenderer(TextRenderer.class).setText(String.valueOf(algorithm));
      // Listeners are created and subscribed only after all controls are set, so the programmatic
      // setChecked, selectItemByIndex and setValue calls above happen before any subscription
      // exists.
      this.sliderListener = new HoverSliderListener(this);
      this.checkBoxListener = new HoverCheckBoxListener(this);
      this.buttonListener = new HoverButtonListener(this);
      this.windowListener = new HoverWindowClosedListener(this);
      // OK and Cancel share one listener, which tells them apart by button id.
      this.nifty.subscribe(this.screen, "hoverButtonCancel", ButtonClickedEvent.class, this.buttonListener);
      this.nifty.subscribe(this.screen, "hoverButtonOk", ButtonClickedEvent.class, this.buttonListener);
      this.nifty.subscribe(this.screen, "windowHover", WindowClosedEvent.class, this.windowListener);
      // Only the eight HeliX and Me boxes get a checkbox subscription. Inverted, Reverse and Swing
      // have none and are read only when OK is clicked.
      this.nifty.subscribe(this.screen, "checkBoxPitchHelix", CheckBoxStateChangedEvent.class, this.checkBoxListener);
      this.nifty.subscribe(this.screen, "checkBoxPitchMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
      this.nifty.subscribe(this.screen, "checkBoxNickHelix", CheckBoxStateChangedEvent.class, this.checkBoxListener);
      this.nifty.subscribe(this.screen, "checkBoxNickMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
      this.nifty.subscribe(this.screen, "checkBoxRollHelix", CheckBoxStateChangedEvent.class, this.checkBoxListener);
      this.nifty.subscribe(this.screen, "checkBoxRollMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
      this.nifty.subscribe(this.screen, "checkBoxRudderHelix", CheckBoxStateChangedEvent.class, this.checkBoxListener);
      this.nifty.subscribe(this.screen, "checkBoxRudderMe", CheckBoxStateChangedEvent.class, this.checkBoxListener);
      this.nifty.subscribe(this.screen, "sliderAlgorithm", SliderChangedEvent.class, this.sliderListener);
      this.setDefaultButton("hoverButtonOk");
   }

   /**
    * Fills the height dropdown with 13 entries, view direction with 8, rotation speed with 17 and
    * area with 4, in a fixed order. The stored settings are indexes into exactly these lists.
    */
   private void populateDropDowns() {
      String[] items = new String[]{this.strings.getString("heightsListM2"), this.strings.getString("heightsListM1"), this.strings.getString("heightsList0"), this.strings.getString("heightsList1"), this.strings.getString("heightsList2"), this.strings.getString("heightsList3"), this.strings.getString("heightsList4"), this.strings.getString("heightsList5"), this.strings.getString("heightsList6"), this.strings.getString("heightsList7"), this.strings.getString("heightsList8"), this.strings.getString("heightsList9"), this.strings.getString("heightsList10")};
      DropDown dropDown = this.popupElement.findNiftyControl("dropDownHeight", DropDown.class);

      // The bound of 13 equals the array length. The first two keys are the M2 and M1 entries, so
      // "heightsList0" sits at index 2.
      for(int i = 0; i < 13; ++i) {
         dropDown.addItem(items[i]);
      }

      items = new String[]{this.strings.getString("viewsList0"), this.strings.getString("viewsList1"), this.strings.getString("viewsList2"), this.strings.getString("viewsList3"), this.strings.getString("viewsList4"), this.strings.getString("viewsList5"), this.strings.getString("viewsList6"), this.strings.getString("viewsList7")};
      dropDown = this.popupElement.findNiftyControl("dropDownViewDirection", DropDown.class);

      // i is declared outside the loop so the rotation-speed loop below can reuse it.
      int i;
      for(i = 0; i < 8; ++i) {
         dropDown.addItem(items[i]);
      }

      items = new String[]{this.strings.getString("speedList0"), this.strings.getString("speedList1"), this.strings.getString("speedList2"), this.strings.getString("speedList3"), this.strings.getString("speedList4"), this.strings.getString("speedList5"), this.strings.getString("speedList6"), this.strings.getString("speedList7"), this.strings.getString("speedList8"), this.strings.getString("speedList9"), this.strings.getString("speedList10"), this.strings.getString("speedList11"), this.strings.getString("speedList12"), this.strings.getString("speedList13"), this.strings.getString("speedList14"), this.strings.getString("speedList15"), this.strings.getString("speedList16")};
      dropDown = this.popupElement.findNiftyControl("dropDownRotationSpeed", DropDown.class);

      // The bound of 17 equals the array length, speedList0 to speedList16.
      for(i = 0; i < 17; ++i) {
         dropDown.addItem(items[i]);
      }

      dropDown = this.popupElement.findNiftyControl("dropDownArea", DropDown.class);
      // Area sizes are fixed literals rather than localized strings; index 0 is S and index 3 is
      // XL.
      dropDown.addItem("S");
      dropDown.addItem("M");
      dropDown.addItem("L");
      dropDown.addItem("XL");
   }

   @Override
   public final void close() {
      // Closes and removes the popup by id, so the subscriptions made in the constructor go with it.
      NiftyManager.getInstance().unregister(this.getPopupId());
   }
}
