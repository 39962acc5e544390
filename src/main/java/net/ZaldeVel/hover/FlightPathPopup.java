/*
 * Builds the flight path configuration popup. The constructor creates a Nifty popup element,
 * builds the window into it, registers with NiftyManager, fills six drop-downs, preselects them
 * and the checkbox from RingSettings, and subscribes the button and window-close listeners. The
 * item order in each drop-down is the contract shared with FlightPathButtonListener, which writes
 * the selected indices back into RingSettings. Closing only unregisters the popup id from
 * NiftyManager.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.RingSettings;

public final class FlightPathPopup extends PopupBase {
   private Screen screen;
   private Nifty nifty;
   /**
    * Read by the listeners to reach the view menu and by the window builder for the display size.
    */
   GuiHost owner;
   Localizer localizer;
   private EventTopicSubscriber buttonListener;
   private EventTopicSubscriber windowListener;
   /**
    * Root element of the popup; every control lookup, here and in the button listener, searches
    * inside it.
    */
   Element popup = null;

   public FlightPathPopup(GuiHost guiHost) {
      // Passes the 320 by 335 size, times the UI scale, in several positions, plus the popup id
      // reused for the builder id, the NiftyManager registration and the listener guards.
      super(320 * UiScale.scale, 335 * UiScale.scale, 320 * UiScale.scale, 320 * UiScale.scale, 335 * UiScale.scale, 335 * UiScale.scale, "popupFlightPath");
      this.owner = guiHost;
      this.screen = this.owner.getScreen();
      this.nifty = this.owner.getNifty();
      this.localizer = LocaleManager.getInstance().getLocalizer();
      if (this.popup == null) {
         // Registers a popup template under the popup id plus "Builder" and then instantiates it
         // under the plain popup id.
         PopupBuilder builder = new PopupBuilder(this.getPopupId() + "Builder");
         builder.childLayoutAbsolute();
         builder.registerPopup(this.nifty);
         this.popup = this.nifty.createPopupWithId(this.getPopupId() + "Builder", this.getPopupId());
      }

      if (this.window == null) {
         // Built into the popup element, sized and centered by FlightPathWindowBuilder.
         this.window = new FlightPathWindowBuilder(this, "windowFlightPath", this.localizer.getString("flightPathConfiguration")).build(this.nifty, this.screen, this.popup);
      }

      NiftyManager.getInstance().register(this.screen, this.getPopupId(), this);
      // Items must exist before the selectItemByIndex calls below, which pick entries by position.
      this.populateDropDowns();
      // Each stored index selects the item at that position; a stored size of 1 selects "M".
      this.popup.findNiftyControl("dropDownType", DropDown.class).selectItemByIndex(RingSettings.getInstance().getType());
      this.popup.findNiftyControl("dropDownSize", DropDown.class).selectItemByIndex(RingSettings.getInstance().getSize());
      this.popup.findNiftyControl("dropDownNumber", DropDown.class).selectItemByIndex(RingSettings.getInstance().getNumber());
      this.popup.findNiftyControl("dropDownFrequency", DropDown.class).selectItemByIndex(RingSettings.getInstance().getFrequency());
      this.popup.findNiftyControl("dropDownVariable", DropDown.class).selectItemByIndex(RingSettings.getInstance().getVariable());
      this.popup.findNiftyControl("dropDownColorMap", DropDown.class).selectItemByIndex(RingSettings.getInstance().getColorMap());
      this.popup.findNiftyControl("checkBoxActive", CheckBox.class).setChecked(RingSettings.getInstance().isActive());

      // Both listeners keep a reference to this popup and reach its element and owner through it.
      this.buttonListener = new FlightPathButtonListener(this);
      this.windowListener = new FlightPathWindowClosedListener(this);
      // One listener serves both buttons and tells them apart by id; the window id subscription
      // handles the window's close event.
      this.nifty.subscribe(this.screen, "flightPathButtonCancel", ButtonClickedEvent.class, this.buttonListener);
      this.nifty.subscribe(this.screen, "flightPathButtonOk", ButtonClickedEvent.class, this.buttonListener);
      this.nifty.subscribe(this.screen, "windowFlightPath", WindowClosedEvent.class, this.windowListener);
      // Names the OK button id to PopupBase as the default button.
      this.setDefaultButton("flightPathButtonOk");
   }

   /**
    * Adds items in a fixed order: three types, sizes S, M, L, counts 20, 50, 100, 200, three
    * frequencies, six variables and five colormaps; an item's position is the integer RingSettings
    * stores.
    */
   private void populateDropDowns() {
      DropDown dropDown = this.popup.findNiftyControl("dropDownType", DropDown.class);
      String[] items = new String[]{this.localizer.getString("flightPathType0"), this.localizer.getString("flightPathType1"), this.localizer.getString("flightPathType2")};

      for(int i = 0; i < 3; ++i) {
         dropDown.addItem(items[i]);
      }

      dropDown = this.popup.findNiftyControl("dropDownSize", DropDown.class);
      dropDown.addItem("S");
      dropDown.addItem("M");
      dropDown.addItem("L");
      dropDown = this.popup.findNiftyControl("dropDownNumber", DropDown.class);
      // The counts are literal labels; the stored value is the index 0 to 3, not the number shown.
      dropDown.addItem("20");
      dropDown.addItem("50");
      dropDown.addItem("100");
      dropDown.addItem("200");
      dropDown = this.popup.findNiftyControl("dropDownFrequency", DropDown.class);
      items = new String[]{this.localizer.getString("flightPathFrequency0"), this.localizer.getString("flightPathFrequency1"), this.localizer.getString("flightPathFrequency2")};

      for(int i = 0; i < 3; ++i) {
         dropDown.addItem(items[i]);
      }

      dropDown = this.popup.findNiftyControl("dropDownVariable", DropDown.class);
      items = new String[]{this.localizer.getString("flightPathVar0"), this.localizer.getString("flightPathVar1"), this.localizer.getString("flightPathVar2"), this.localizer.getString("flightPathVar3"), this.localizer.getString("flightPathVar4"), this.localizer.getString("flightPathVar5")};

      for(int i = 0; i < 6; ++i) {
         dropDown.addItem(items[i]);
      }

      dropDown = this.popup.findNiftyControl("dropDownColorMap", DropDown.class);
      // The colormap names are fixed strings and are not passed through the localizer.
      items = new String[]{"Jet", "Hot", "Spring", "Autumn", "Gray"};

      for(int i = 0; i < 5; ++i) {
         dropDown.addItem(items[i]);
      }

   }

   @Override
   public final void close() {
      // The popup is closed and removed, so its controls and subscriptions go with it.
      NiftyManager.getInstance().unregister(this.getPopupId());
   }
}
