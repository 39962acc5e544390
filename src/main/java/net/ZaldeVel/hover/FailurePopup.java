/*
 * Builds the popup and its window, registers it with NiftyManager, loads every checkbox from
 * FailureSettings, and routes both button ids to one FailureButtonListener. The checkboxes are
 * looked up in the built popup, so the window, with one FailureRow per failure, must be built
 * before they are set. The listener's isActive check looks up the registration.
 */
package net.ZaldeVel.hover;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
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
 * Failure activation of the autorotation training: whether failures are active and which. It reads
 * FailureSettings on open and writes them back on Continue training, which then calls onAccepted;
 * Stop training calls onCancelled.
 */
public final class FailurePopup extends PopupBase {
   private Screen screen;
   private Nifty nifty;
   GuiHost owner;
   Localizer localizer;
   private EventTopicSubscriber buttonListener;
   Element popup;
   TrainingCallback callback;

   public FailurePopup(GuiHost guiHost, TrainingCallback callback) {
      // Every size is multiplied by UiScale.scale, so at scale 2 the 360 and 170 become 720 and
      // 340.
      super(360 * UiScale.scale, 170 * UiScale.scale, 360 * UiScale.scale, 360 * UiScale.scale, 170 * UiScale.scale, 170 * UiScale.scale, "popupFailure");
      // Owner is set before the window is built, because FailureWindowBuilder centres the window
      // from the owner's display size.
      this.owner = guiHost;
      this.callback = callback;
      this.screen = this.owner.getScreen();
      this.nifty = this.owner.getNifty();
      this.localizer = LocaleManager.getInstance().getLocalizer();
      this.popup = this.createPopup(this.nifty);
      this.window = (new FailureWindowBuilder(this, "windowFailure", this.localizer.getString("failureActivation"))).build(this.nifty, this.screen, this.popup);
      NiftyManager.getInstance().register(this.screen, this.getPopupId(), this);
      FailureSettings settings = FailureSettings.getInstance();
      this.popup.findNiftyControl("checkBoxFailuresActive", CheckBox.class).setChecked(settings.isActive());
      for (int i = 0; i < settings.getFailureCount(); i++) {
         this.popup.findNiftyControl("checkBoxFailure" + i, CheckBox.class).setChecked(settings.isActivated(i));
      }

      this.buttonListener = new FailureButtonListener(this);
      // FailureButtonListener tells the buttons apart by id, so one instance serves both
      // subscriptions.
      this.nifty.subscribe(this.screen, "autorotationButtonCancel", ButtonClickedEvent.class, this.buttonListener);
      this.nifty.subscribe(this.screen, "autorotationButtonOk", ButtonClickedEvent.class, this.buttonListener);
      this.setDefaultButton("autorotationButtonOk");
   }
}
