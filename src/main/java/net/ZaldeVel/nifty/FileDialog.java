/*
 * Builds the file dialog's popup window, puts a FileSelectionControl in it and hands the control
 * the folder, the extensions and this dialog as its callback. The control reports Open or Cancel
 * through onSelection, which closes the popup and passes the result on to the caller's callback.
 */
package net.ZaldeVel.nifty;

import java.io.File;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;

/**
 * The file dialog, popup "popupFile": a window with the FileSelectionControl, opened in the folder
 * on the files of the extensions (each with its dot, in lower case). Opening a file, Cancel and the
 * window's close control close it and then tell the callback.
 */
public final class FileDialog extends PopupBase implements FileSelectionCallback
{
	private final FileSelectionCallback callback;

	public FileDialog(GuiHost host, String title, File directory, String[] extensions, FileSelectionCallback callback)
	{
		// Each size is 620 by 430 times UiScale.scale, so at scale 1.5 every 620 becomes 930 and
		// every 430 becomes 645.
		super(620 * UiScale.scale, 430 * UiScale.scale, 620 * UiScale.scale, 620 * UiScale.scale, 430 * UiScale.scale, 430 * UiScale.scale, "popupFile");
		this.callback = callback;
		final Localizer strings = LocaleManager.getInstance().getLocalizer();
		Nifty nifty = host.getNifty();
		Screen screen = host.getScreen();
		Element popup = createPopup(nifty);
		WindowBuilder windowBuilder = centredWindow(host, "windowFile", title);
		windowBuilder.set("closeable", "true");
		windowBuilder.set("hideOnClose", "true");
		// The instance initializer passes the control's labels as parameters, each text in the
		// current language.
		windowBuilder.control(new ControlBuilder("fileSelection", "FileSelectionControl") {{
			parameter("directory", strings.getString("fileDirectory"));
			parameter("fileName", strings.getString("fileName"));
			parameter("fileType", strings.getString("fileType"));
			parameter("open", strings.getString("fileOpen"));
			parameter("cancel", strings.getString("buttonCancel"));
		}});
		window = windowBuilder.build(nifty, screen, popup);
		// The controller exists only once the window has been built, so it is looked up after
		// build.
		FileSelectionController controller = popup.findControl("fileSelection", FileSelectionController.class);
		NiftyManager.getInstance().register(screen, getPopupId(), this);
		// Closing the window is handed to a listener that holds the file-selection controller.
		nifty.subscribe(screen, "windowFile", WindowClosedEvent.class, new FileDialogCancelListener(controller));
		controller.setup(directory, extensions, this);
	}

	@Override
	public void onSelection(boolean confirmed, File file, File dir)
	{
		// The popup closes before the caller's callback runs.
		close();
		callback.onSelection(confirmed, file, dir);
	}
}
