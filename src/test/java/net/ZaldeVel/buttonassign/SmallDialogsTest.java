/*
 * Opens the About, network device and download dialogs as their callers do, presses their buttons
 * and checks the effects. The About test switches the language to German and restores it in
 * finally. The device tests use a stored standard address that is not one of this machine's, so
 * the resolver has to ask, and they check what it hands to the callback and what it stores in
 * game.properties. The download test points DownloadService at a temporary folder tree through a
 * system property and copies the chosen offer into a temporary target.
 */
package net.ZaldeVel.buttonassign;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.ListBox;
import de.lessvoid.nifty.controls.Window;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.LocalAddressResolver;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.settings.PropertiesFile;

import org.junit.jupiter.api.Test;

import service.DownloadService;
import utils.BrowserLaunch;

/** Opens the About, network device and download dialogs as their callers do and presses their buttons. */
class SmallDialogsTest
{
	static String text(Element popup, String id)
	{
		// Reads the original text of the element's text renderer.
		return popup.findElementById(id).getRenderer(TextRenderer.class).getOriginalText();
	}

	/** Opens the resolver as the multiplayer code does; the popup, if one opens, is returned. */
	static Element resolve(List<InetAddress> got) throws Exception
	{
		// The resolver hands its answer to got::add; the popup is looked up afterwards, since with
		// a stored matching address none opens.
		return onRender(() -> { new LocalAddressResolver(host(), got::add, 0); return host().getNifty().findPopupByName("popupDevice"); });
	}

	@Test
	void aboutShowsVersionAndTextInTheLanguageOpensTheRegistrationPageOnceAndOkCloses() throws Exception
	{
		boolean wasGerman = LocaleManager.getInstance().isGerman();
		// Language 1 is German, as the restore in finally shows.
		onRender(() -> { LocaleManager.getInstance().setLanguage(1); return null; });
		try
		{
			BrowserLaunch.opened.clear();
			// The engine is paused first, as the caller does; OK must end the pause as well as
			// close the popup.
			AboutPopup p = onRender(() -> { Engine.getInstance().pauseForDialog(); return new AboutPopup(host()); });
			assertEquals("Flugsimulator, Version " + AboutPopup.VERSION, onRender(() -> text(p.popup, "aboutVersionText")));
			assertEquals("Wenn Ihnen der Flugsimulator gefällt, registrieren Sie sich bitte auf seiner Webseite.", onRender(() -> text(p.popup, "aboutRegisterText")));
			press(p.popup, "aboutButtonYeah");
			// A second press must not open the page again: one launch is recorded.
			press(p.popup, "aboutButtonYeah");
			assertTrue(p.registerPageOpened);
			assertEquals(1, BrowserLaunch.opened.size());
			// The German language selects the German registration page.
			assertTrue(BrowserLaunch.opened.get(0).contains("/de/"));
			press(p.popup, "aboutButtonOk");
			assertFalse(NiftyManager.getInstance().isActive("popupAbout") || Engine.getInstance().isPaused());
		}
		finally
		{
			onRender(() -> { LocaleManager.getInstance().setLanguage(wasGerman ? 1 : 0); return null; });
		}
	}

	@Test
	void deviceListsThisMachinesAddressesOkStoresTheChoiceWhichIsThenTakenWithoutAsking() throws Exception
	{
		InetAddress[] mine = InetAddress.getAllByName(InetAddress.getLocalHost().getHostName());
		int last = mine.length - 1;
		List<InetAddress> got = new ArrayList<InetAddress>();
		// A stored address that this machine does not have, so the dialog must open.
		onRender(() -> { GameSettings.getInstance().setStandardAddress("192.0.2.1"); return null; });
		Element popup = resolve(got);
		assertTrue(NiftyManager.getInstance().isActive("popupDevice"));
		assertTrue(got.isEmpty());
		onRender(() -> {
			DropDown<String> drop = popup.findNiftyControl("dropDownDevice", DropDown.class);
			// The drop-down lists the host addresses in the order getAllByName returns them.
			assertEquals(Arrays.stream(mine).map(InetAddress::getHostAddress).toList(), drop.getItems());
			drop.selectItemByIndex(last);
			popup.findNiftyControl("checkboxStandard", CheckBox.class).setChecked(true);
			return null;
		});
		press(popup, "deviceButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupDevice"));
		// OK hands over the chosen address once.
		assertEquals(List.of(mine[last]), got);
		// Read afresh from the file, as after a restart.
		assertEquals(mine[last].getHostAddress(), new PropertiesFile("game.properties").getProperty("standardAddress"));

		// With the stored address now this machine's, no dialog opens and the address is handed
		// over straight away.
		resolve(got);
		assertFalse(NiftyManager.getInstance().isActive("popupDevice"));
		assertEquals(List.of(mine[last], mine[last]), got);
	}

	@Test
	void deviceCancelAndCloseGiveNullAndAReopenedDialogHandlesEachClickOnce() throws Exception
	{
		List<InetAddress> got = new ArrayList<InetAddress>();
		onRender(() -> { GameSettings.getInstance().setStandardAddress("192.0.2.1"); return null; });
		press(resolve(got), "deviceButtonCancel");
		// Cancel answers with null.
		assertEquals(Arrays.asList((InetAddress) null), got);

		Element closed = resolve(got);
		onRender(() -> { closed.findNiftyControl("windowDevice", Window.class).closeWindow(); return null; });
		assertFalse(NiftyManager.getInstance().isActive("popupDevice"));
		// Closing the window also answers with null.
		assertEquals(Arrays.asList(null, null), got);

		// The closed dialogs took their subscriptions along: one Cancel press, one answer.
		Element third = resolve(got);
		// One subscriber after two closed dialogs, so the press gives one answer.
		assertEquals(1, host().getNifty().getEventService().getSubscribers("deviceButtonCancel").size());
		press(third, "deviceButtonCancel");
		assertEquals(Arrays.asList(null, null, null), got);
		// Neither Cancel nor closing changed the stored address.
		assertEquals("192.0.2.1", new PropertiesFile("game.properties").getProperty("standardAddress"));
	}

	@Test
	void downloadsListTheOffersOfTheCategoryAndCopyTheChosenOneIntoTheFolder() throws Exception
	{
		Path offers = Files.createTempDirectory("offers");
		// The helicopter category offers one folder and one plain file.
		Files.createDirectories(offers.resolve("helicopter/Beta"));
		Files.writeString(offers.resolve("helicopter/Beta/Beta.xml"), "<beta/>");
		Files.writeString(offers.resolve("helicopter/Alpha.txt"), "alpha");
		Path target = Files.createTempDirectory("target");
		// Points the download service at the local offers folder.
		System.setProperty(DownloadService.PROPERTY, offers.toString());
		try
		{
			// Category 0 lists the helicopter folder's entries.
			DownloadDialog d = onRender(() -> new DownloadDialog(null, host(), 0, target.toString(), true, true));
			onRender(() -> {
				ListBox<String> list = d.popup.findNiftyControl("downloadList", ListBox.class);
				// Files are listed by file name and folders by folder name.
				assertEquals(List.of("Alpha.txt", "Beta"), list.getItems());
				list.selectItemByIndex(1);
				return null;
			});
			press(d.popup, "downloadButtonOk");
			assertFalse(NiftyManager.getInstance().isActive("popupDownload"));
			assertEquals("<beta/>", Files.readString(target.resolve("Beta/Beta.xml")));
			// Only the chosen offer is copied, with its folder contents.
			assertFalse(Files.exists(target.resolve("Alpha.txt")));

			// No airports offered: the list is empty and Download copies nothing.
			DownloadDialog e = onRender(() -> new DownloadDialog(null, host(), 1, target.toString(), true, true));
			assertEquals(0, (int) onRender(() -> e.popup.findNiftyControl("downloadList", ListBox.class).itemCount()));
			press(e.popup, "downloadButtonOk");
			assertFalse(NiftyManager.getInstance().isActive("popupDownload"));
			// The empty list copied nothing, so the target still holds only the Beta folder.
			try (var files = Files.list(target)) { assertEquals(1, files.count()); }
		}
		finally
		{
			// Cleared in finally, so no later test reads offers from the deleted temporary path.
			System.clearProperty(DownloadService.PROPERTY);
		}
	}
}
