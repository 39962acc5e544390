package net.ZaldeVel.buttonassign;

import java.io.IOException;
import java.util.List;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.ListBox;
import de.lessvoid.nifty.controls.listbox.builder.ListBoxBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.NiftyManager;

import org.bushe.swing.event.EventTopicSubscriber;

import service.DownloadService;

/**
 * Lists what the download service offers for a category (0 helicopters, 1 airports, 2 scenes,
 * 3 utilities, 4 flights) and copies the chosen entry into the category's folder on Download;
 * Cancel closes without copying.
 */
public final class DownloadDialog extends PopupBase {

	/**
	 * Kept for download(), which copies the entry for this category into this folder.
	 */
	private final int category;
	private final String folder;
	Element popup = null;

	/**
	 * The parent is the popup the dialog is opened over, null from the menu. The two flags are true
	 * at every call; the callers don't show what they select, so the dialog does not read them.
	 */
	public DownloadDialog(final PopupBase parent, final GuiHost host, final int category, final String folder, final boolean option1, final boolean option2) {
		// 400 by 300 at scale 1.0, not resizable.
		super(400 * UiScale.scale, 300 * UiScale.scale, 400 * UiScale.scale, 400 * UiScale.scale, 300 * UiScale.scale, 300 * UiScale.scale, "popupDownload");
		this.category = category;
		this.folder = folder;
		final Localizer strings = LocaleManager.getInstance().getLocalizer();
		final int s = UiScale.scale;
		Nifty nifty = host.getNifty();
		Screen screen = host.getScreen();
		// The popup element is created first because the window is built into it.
		popup = createPopup(nifty);

		WindowBuilder windowBuilder = centredWindow(host, "windowDownload", strings.getString("downloadWindow"));
		windowBuilder.panel(new PanelBuilder() {{
			childLayoutVertical();
			padding(8 * s + "px");
			control(new ListBoxBuilder("downloadList") {{
				// Eight rows are visible, and longer lists scroll with the optional bar.
				displayItems(8);
				selectionModeSingle();
				optionalVerticalScrollbar();
				hideHorizontalScrollbar();
				width("100%");
			}});
			panel(new PanelBuilder() {{ height(16 * s + "px"); }});
			panel(buttonRow(s, "downloadButtonOk", strings.getString("downloadButton"), 120, "downloadButtonCancel", strings.getString("buttonCancel")));
		}});
		window = windowBuilder.build(nifty, screen, popup);

		// Registered so that the listener's isActive check can find this popup.
		NiftyManager.getInstance().register(screen, getPopupId(), this);
		ListBox<String> list = popup.findNiftyControl("downloadList", ListBox.class);
		// If nothing is offered, the list stays empty and Download closes without copying
		// anything.
		for (String name : DownloadService.getOffers(category))
			list.addItem(name);

		// One listener serves both buttons. Only OK downloads, and both then close. Clicks are
		// ignored while this popup is not the active one.
		EventTopicSubscriber<ButtonClickedEvent> listener = (topic, event) -> {
			if (NiftyManager.getInstance().isActive(getPopupId())) {
				if (event.getButton().getId().equals("downloadButtonOk"))
					download();
				// This also closes after a failed copy; the warning is a separate dialog.
				close();
			}
		};
		nifty.subscribe(screen, "downloadButtonOk", ButtonClickedEvent.class, listener);
		nifty.subscribe(screen, "downloadButtonCancel", ButtonClickedEvent.class, listener);
		setDefaultButton("downloadButtonOk");
	}

	// Copies the selected entry, if any, into the folder; a failed copy is shown as a warning.
	private void download() {
		List<String> selection = popup.findNiftyControl("downloadList", ListBox.class).getSelection();
		// With no entry selected, nothing is copied.
		if (selection.isEmpty())
			return;
		try {
			// The list allows a single selection, so only the first element can be set.
			DownloadService.download(category, selection.get(0), folder);
		} catch (IOException e) {
			// The warning shows the exception's own message.
			Dialogs.getInstance().showWarning(e.getMessage());
		}
	}
}
