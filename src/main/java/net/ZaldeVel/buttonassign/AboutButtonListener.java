/*
 * Handles clicks in the about popup, and only while NiftyManager reports that popup as active.
 * "aboutButtonYeah" opens a registration page in the browser, choosing between two pages by the
 * owner's germanLocale flag. "aboutButtonOk" closes the popup.
 */
package net.ZaldeVel.buttonassign;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

import utils.BrowserLaunch;

final class AboutButtonListener implements EventTopicSubscriber {

	private AboutPopup owner;

	AboutButtonListener(AboutPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(String s, Object o) {
		ButtonClickedEvent event = (ButtonClickedEvent)o;
		if (NiftyManager.getInstance().isActive(owner.getPopupId())) {
			// The flag is set before the browser call and is not cleared here, so later clicks
			// open no further page.
			if (event.getButton().getId().equals("aboutButtonYeah") && !owner.registerPageOpened) {
				owner.registerPageOpened = true;
				if (owner.germanLocale)
					BrowserLaunch.openURL("https://www.flightsim.example/cms/de/registrieren/");
				else
					BrowserLaunch.openURL("https://www.flightsim.example/cms/register/");
			}
			if (event.getButton().getId().equals("aboutButtonOk")) {
				owner.close();
			}
		}
	}
}
