/*
 * Shows a popup in which the user picks one of the given network addresses from a drop-down, may
 * mark it as the standard device, and gets the result through an AddressCallback. The constructor
 * creates the Nifty popup, builds the window into it, registers with NiftyManager, fills the
 * drop-down and then wires the subscribers, in that order. ConfirmClickSubscriber and
 * WindowCloseSubscriber read the package-private fields directly and share the confirmed flag. The
 * callback receives the chosen address on OK and null whenever close runs.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.AddressCallback;
import net.ZaldeVel.nifty.NiftyManager;

import java.net.InetAddress;

import org.bushe.swing.event.EventTopicSubscriber;

public final class DeviceSelectionPopup extends PopupBase {
    GuiHost runtime;
    Localizer strings;
    private Screen screen;
    private EventTopicSubscriber clickSubscriber;
    private EventTopicSubscriber closeSubscriber;
    Element popup = null;
    private Nifty nifty;
    /**
     * Set by the click subscriber on the first handled OK so that further OK events do nothing.
     */
    boolean confirmed = false;
    AddressCallback callback;
    /**
     * Order matters: drop-down row i shows and maps back to addresses[i].
     */
    InetAddress[] addresses;
    private int mode;

    public DeviceSelectionPopup(final GuiHost runtime,
                                final InetAddress[] addresses,
                                final AddressCallback callback,
                                final int mode){
        // PopupBase receives sizes of 320 and 170 base pixels, scaled, and the id popupDevice,
        // which createPopup reuses for its template and instance ids.
        super(320 * UiScale.scale,
                170 * UiScale.scale,
                320 * UiScale.scale,
                320 * UiScale.scale,
                170 * UiScale.scale,
                170*UiScale.scale,
                "popupDevice");
        this.runtime = runtime;
        this.addresses = addresses;
        this.callback = callback;
        this.mode = mode;
        screen = runtime.getScreen();
        nifty = runtime.getNifty();
        strings = LocaleManager.getInstance().getLocalizer();
        if (popup == null) {
            createPopup();
        }
        if (window == null){
            // The window builder centers itself using runtime's display, so runtime has to be
            // assigned above before this call.
            window = new DeviceSelectionWindowBuilder(this,
                   "windowDevice", strings.getString("deviceSelectionWindow"))
                   .build(nifty, screen, popup);
        }

        // The popup is registered before the subscribers exist; the subscribers act only while
        // isActive reports this popup.
        NiftyManager.getInstance().register(screen, getPopupId(), this);
        // Must follow the window build, since the drop-down it fills is created inside popup by
        // that build.
        populateDevices();

        clickSubscriber = new ConfirmClickSubscriber(this);
        closeSubscriber = new WindowCloseSubscriber(this);
        // One subscriber instance serves both buttons and tells them apart by button id.
        nifty.subscribe(screen, "deviceButtonCancel", ButtonClickedEvent.class, clickSubscriber);
        nifty.subscribe(screen, "deviceButtonOk", ButtonClickedEvent.class, clickSubscriber);
        nifty.subscribe(screen, "windowDevice", WindowClosedEvent.class, closeSubscriber);

        setDefaultButton("deviceButtonOk");
    }

    // Registers an empty absolute-layout popup that hosts the selection window.
    private void createPopup()
    {
        // Nifty needs a registered popup template before it can create an instance with getPopupId().
        PopupBuilder builder = new PopupBuilder(getPopupId() + "Builder");
        builder.childLayoutAbsolute();
        builder.registerPopup(nifty);
        // With the id popupDevice this creates an instance popupDevice from the template
        // popupDeviceBuilder.
        popup = nifty.createPopupWithId(getPopupId() + "Builder", getPopupId());
    }

    private void populateDevices()
    {
        DropDown drops = popup.findNiftyControl("dropDownDevice", DropDown.class);
        for (int i = 0; i < addresses.length; ++i){
            drops.addItem(addresses[i].getHostAddress());
        }
        // Preselects the first address, so pressing OK without touching the list picks
        // addresses[0].
        drops.selectItemByIndex(0);
    }

    @Override
    public final void close() {
        NiftyManager.getInstance().unregister(getPopupId());
        // A null address tells the caller that no device was chosen; both the Cancel button and
        // the window's close event end up here.
        if (callback != null){
            callback.onAddressResolved(null);
        }
    }
}
