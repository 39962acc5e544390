package net.ZaldeVel.hover;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FlightPathButtonPanel extends PanelBuilder {
    FlightPathButtonPanel(FlightPathPanel parent) {
        this.childLayoutHorizontal();
        // These ids must match the subscriptions and id checks in FlightPathPopup and
        // FlightPathButtonListener.
        this.control(new FlightPathOkButton(this, "flightPathButtonOk", parent.window.popup.localizer.getString("buttonOK")));
        this.panel(new FlightPathButtonSpacer(this));
        this.control(new FlightPathCancelButton(this, "flightPathButtonCancel", parent.window.popup.localizer.getString("buttonCancel")));
    }
}
