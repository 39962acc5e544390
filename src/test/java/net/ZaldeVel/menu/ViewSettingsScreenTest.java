/*
 * Opens the View menu on the client's main bar and clicks its items by label with the shared menu
 * helpers, then checks the cameras, ring, flight path, logo and view modes they act on. openView
 * sets the two zoom keys before refilling the items, so labels carry "[Q]" and "[W]", and each
 * step reopens the menu before its next click. Language and open menus are set back in finally
 * blocks or at the end of a test.
 */
package net.ZaldeVel.menu;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static net.ZaldeVel.menu.MenuFrameworkTest.checked;
import static net.ZaldeVel.menu.MenuFrameworkTest.click;
import static net.ZaldeVel.menu.MenuFrameworkTest.item;
import static net.ZaldeVel.menu.HudOptionsScreenTest.open;
import static net.ZaldeVel.menu.HudOptionsScreenTest.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import com.jme3.input.KeyInput;
import com.jme3.scene.Spatial;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.elements.Element;

import org.junit.jupiter.api.Test;

import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.nifty.NiftyScreenController;
import net.ZaldeVel.scene.Cameras;
import net.ZaldeVel.scene.LogoDisplay;
import net.ZaldeVel.scene.ViewCamera;
import net.ZaldeVel.scene.ring.RingDisplay;
import net.ZaldeVel.settings.RingSettings;
import net.ZaldeVel.video.VideoMode;

/** The view menu, on the main menu bar as the client builds it; its items clicked as the mouse does. */
class ViewSettingsScreenTest
{
	private static void openView() throws Exception
	{
		// The keys are read when the items are filled, so they must be set before fillMenuItems
		// for the labels to show Q and W.
		UiScale.zoomInKey = KeyInput.KEY_Q;
		UiScale.zoomOutCam2Key = KeyInput.KEY_W;
		onRender(() -> { host().viewMenu.fillMenuItems(); return null; });
		// The menu's own label follows the language, so the name looked for must too.
		open(LocaleManager.getInstance().isGerman() ? "Ansicht" : "View");
	}

	private static float angle() throws Exception
	{
		return onRender(() -> Cameras.get(1).getAngle());
	}

	@Test
	void zoomFreezeAndCamera2ActOnTheCamerasAndTheLabelsShowTheKeys() throws Exception
	{
		openView();
		float before = angle();
		click("Zoom in [Q]");
		// Zoom acts over frames, so the angle is polled until it has narrowed.
		waitFor(() -> angle() < before);
		click("Freeze view");
		float frozen = angle();
		openView();
		click("Zoom in [Q]");
		// An empty render pass gives a pending zoom one frame; the unchanged angle then proves the
		// freeze held it.
		onRender(() -> null);
		assertEquals(frozen, angle());
		click("Freeze view");
		// Unfreezing lets the zoom clicked while frozen act, taking the angle below the frozen
		// value.
		waitFor(() -> angle() < frozen);

		openView();
		click("Show camera 2");
		assertTrue(Cameras.get(2).isMenuCameraEnabled());
		openView();
		click("Camera 2");
		// item asserts that the camera-2 submenu has this label with the W key in it.
		item("Zoom out [W]");
		// The camera-2 menu's own item (once labelled "==") shows and switches the same view.
		assertTrue(checked("Show camera 2"));
		click("Show camera 2");
		assertFalse(Cameras.get(2).isMenuCameraEnabled());
		openView();
		assertFalse(checked("Show camera 2"));

		try
		{
			// With language 1 the same items carry German labels and the same keys.
			onRender(() -> { LocaleManager.getInstance().setLanguage(1); return null; });
			openView();
			item("Hineinzoomen [Q]");
			item("Ansicht einfrieren");
		}
		finally
		{
			onRender(() -> { LocaleManager.getInstance().setLanguage(0); NiftyScreenController.getInstance().closeMenus(); return null; });
		}
	}

	@Test
	void theSwitchesAndDialogsOfFlightPathRingAndLogo() throws Exception
	{
		openView();
		// the marks as the menu shows them: a click switches the setting to the other
		boolean path = checked("Show flight path"), ring = checked("Show ring");
		click("Show flight path");
		// The flight-path item drives isActive and the ring item isRingActive; each click flips
		// the mark read just before it.
		assertEquals(!path, RingSettings.getInstance().isActive());
		openView();
		click("Show ring");
		assertEquals(!ring, RingSettings.getInstance().isRingActive());
		// If the ring was on, the click hides its node (cull Always); otherwise it shows it
		// (Inherit).
		assertEquals(ring ? Spatial.CullHint.Always : Spatial.CullHint.Inherit, RingDisplay.getInstance().getNode().getLocalCullHint());
		// Hiding the logo first makes the click a switch on, whatever its earlier state.
		onRender(() -> { LogoDisplay.getInstance().hideLogo(); return null; });
		openView();
		click("Show logo");
		assertTrue(LogoDisplay.getInstance().isEnabled());
		assertEquals(Spatial.CullHint.Inherit, onRender(() -> host().getGuiNode().getChild("Logo").getLocalCullHint()));
		onRender(() -> { LogoDisplay.getInstance().hideLogo(); return null; });
		openView();
		assertFalse(checked("Show logo"));

		click("Flight path configuration");
		assertTrue(NiftyManager.getInstance().isActive("popupFlightPath"));
		// the dialog's Active, set back, takes the menu's mark along
		Element dialog = onRender(() -> host().getNifty().findPopupByName("popupFlightPath"));
		// Setting the dialog's Active back to the original value and pressing OK must bring the
		// menu's mark back with it.
		onRender(() -> { dialog.findNiftyControl("checkBoxActive", CheckBox.class).setChecked(path); return null; });
		press(dialog, "flightPathButtonOk");
		openView();
		assertEquals(path, checked("Show flight path"));
		click("Ring configuration");
		assertTrue(NiftyManager.getInstance().isActive("popupRing"));
		// Unregistering closes the ring dialog so no popup is left open for the next test.
		onRender(() -> { NiftyManager.getInstance().unregister("popupRing"); return null; });
	}

	@Test
	void theViewModesAreOneOfThreeAndTheVideoAircraftOnlyInVideo() throws Exception
	{
		openView();
		click("Aircraft on screen");
		click("Low");
		openView();
		click("Aircraft on screen");
		// The three placements act as one choice: after Low only Low is marked; Centre is clicked
		// back afterwards.
		assertTrue(checked("Low") && !checked("Centre") && !checked("Lower"));
		click("Centre");

		openView();
		click("Look at");
		assertTrue(item("Your aircraft").isEnabled());
		assertFalse(item("Video aircraft").isEnabled());
		// Only video mode enables the video aircraft item; normal mode is set back and menus are
		// closed before the test ends.
		onRender(() -> { host().viewMenu.onVideoModeChanged(VideoMode.VIDEO); return null; });
		assertTrue(item("Video aircraft").isEnabled());
		onRender(() -> { host().viewMenu.onVideoModeChanged(VideoMode.NORMAL); NiftyScreenController.getInstance().closeMenus(); return null; });
	}
}
