package net.ZaldeVel.nifty;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;
import de.lessvoid.nifty.controls.ListBox;
import de.lessvoid.nifty.controls.ListBoxSelectionChangedEvent;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

/**
 * Controller of the FileSelectionControl (Interface/helix-controls.xml), the inside of the file
 * dialog in popup "popupFile": the folder's path (Enter opens the path typed) and the file system
 * roots, the list of the folder's folders and of its files of the chosen type's extension (after
 * ".." where the folder has a parent), the file's name, the file types and the Open and Cancel
 * buttons. A folder chosen in the list is opened, a file's name taken and Open enabled; Open reports
 * the file of that name in the folder to the callback, Cancel reports none.
 */
public final class FileSelectionController implements Controller
{
	Nifty nifty;

	String controlId;

	File currentDirectory;

	/** The folder's entries as the list shows them, after ".." */
	File[] files;

	File[] roots;

	/** The chosen file type's extension, in lower case */
	String extension;

	ListBoxSelectionChangedEvent lastSelectionEvent;

	private Screen screen;

	private Element element;

	private FileSelectionCallback callback;

	@Override
	@SuppressWarnings("unchecked")
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter)
	{
		this.nifty = nifty;
		this.screen = screen;
		this.element = element;
		controlId = element.getId();
		ControlScale.apply(nifty, element);
		DirectoryInputListener input = new DirectoryInputListener(this);
		nifty.subscribe(screen, controlId + "#directory", NiftyInputEvent.class, input);
		// Both text fields share one input listener.
		nifty.subscribe(screen, controlId + "#filename", NiftyInputEvent.class, input);
		nifty.subscribe(screen, controlId + "#fileList", ListBoxSelectionChangedEvent.class, new FileListSelectionListener(this));
		FileDialogButtonListener buttons = new FileDialogButtonListener(this);
		nifty.subscribe(screen, controlId + "#buttonOpen", ButtonClickedEvent.class, buttons);
		nifty.subscribe(screen, controlId + "#buttonCancel", ButtonClickedEvent.class, buttons);
	}

	@Override
	public void init(Parameters parameter)
	{
	}

	@Override
	public void onStartScreen()
	{
	}

	@Override
	public void onFocus(boolean getFocus)
	{
	}

	@Override
	public boolean inputEvent(NiftyInputEvent inputEvent)
	{
		return false;
	}

	@Override
	public void onEndScreen()
	{
	}

	/**
	 * Offers the file types of the extensions (the first chosen) and the roots, opens the folder and
	 * reports to the callback.
	 */
	@SuppressWarnings("unchecked")
	public void setup(File directory, String[] extensions, FileSelectionCallback callback)
	{
		this.callback = callback;
		DropDown<String> types = element.findNiftyControl("#fileTypeDropBox", DropDown.class);
		// Items read "*" followed by the extension, for example "*.abc"; newDirectory strips the
		// "*" again.
		for (String type : extensions)
			types.addItem("*" + type);
		// This requires at least one extension, because index 0 is selected.
		types.selectItemByIndex(0);
		roots = File.listRoots();
		DropDown<String> rootBox = element.findNiftyControl("#rootsDropBox", DropDown.class);
		for (File root : roots)
			rootBox.addItem(root.getPath());
		// The root of the absolute path is selected, such as "/" or "C:\". It is found only if it
		// matches the getPath text of one of the roots.
		rootBox.selectItem(directory.getAbsoluteFile().toPath().getRoot().toString());
		// Open stays disabled until newFile takes a file's name.
		element.findNiftyControl("#buttonOpen", Button.class).disable();
		// The folder is listed and both boxes are filled and selected before their listener is
		// subscribed, so this setup raises no selection events.
		newDirectory(directory);
		FileTypeSelectionListener selection = new FileTypeSelectionListener(this);
		nifty.subscribe(screen, controlId + "#fileTypeDropBox", DropDownSelectionChangedEvent.class, selection);
		nifty.subscribe(screen, controlId + "#rootsDropBox", DropDownSelectionChangedEvent.class, selection);
	}

	/**
	 * Lists the folder, when it is one.
	 */
	@SuppressWarnings("unchecked")
	void newDirectory(File directory)
	{
		// A path that is not a folder leaves the current folder and the list unchanged.
		if (!directory.isDirectory())
			return;
		currentDirectory = directory;
		// The leading "*" is dropped and the rest lower-cased, so "*.ABC" becomes ".abc". This is
		// set before listFiles because the filter reads it.
		extension = ((String) element.findNiftyControl("#fileTypeDropBox", DropDown.class).getSelection()).substring(1).toLowerCase();
		files = directory.listFiles(new ExtensionFileFilter(this));
		// Folders come first (false sorts before true), then all entries by name,
		// case-sensitively.
		Arrays.sort(files, Comparator.comparing((File file) -> !file.isDirectory()).thenComparing(File::getName));
		ListBox<String> list = element.findNiftyControl("#fileList", ListBox.class);
		list.clear();
		// When ".." is shown, list row i is files[i - 1]; otherwise it is files[i].
		if (directory.getAbsoluteFile().getParentFile() != null)
			list.addItem("..");
		for (File file : files)
			list.addItem(file.getName() + (file.isDirectory() ? File.separator : ""));
		element.findNiftyControl("#directory", TextField.class).setText(directory.getAbsolutePath());
	}

	/**
	 * Takes the file's name and enables Open.
	 */
	void newFile(File file)
	{
		element.findNiftyControl("#filename", TextField.class).setText(file.getName());
		element.findNiftyControl("#buttonOpen", Button.class).enable();
	}

	void open()
	{
		// The name in the field is resolved inside the current folder, so Open reports whatever
		// name was typed, even one not in the list.
		callback.onSelection(true, new File(currentDirectory, element.findNiftyControl("#filename", TextField.class).getRealText()), currentDirectory);
	}

	void cancel()
	{
		// Cancel reports no file but still reports the folder.
		callback.onSelection(false, null, currentDirectory);
	}
}
