package net.ZaldeVel.menu;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.io.File;
import java.util.Vector;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;

/**
 * Screen with all models in a category.
 */
public final class ModelSelectScreen extends ItemListScreen {

	/**
	 * Constructs a screen.
	 */
	public ModelSelectScreen(UiScale app, GuiHost host, Nifty nifty, Screen screen, Vector models, int category, String title) {
		super(app, host, nifty, screen, models, category, title);
	}


	/**
	 * Launches simulation with a specific model.
	 * @param  index  Index of model.
	 */
	@Override
	public void loadModel(int index) {
		// get model name:
		String modelName = (String) items.get(index);
		// get name, with path and extension for description file:
		// heli?
		String[] filenames = new String[2];
		// The helicopter folder is checked first, so if the same name exists in both folders, the
		// helicopter model wins.
		filenames[0] = AssetHub.getDataPath() 
				+ "helicopter/" 
				+ modelName + "/" + modelName + ".xml";
		// plane?
		filenames[1] = AssetHub.getDataPath() 
				+ "plane/" 
				+ modelName + "/" + modelName + ".xml";
		// check whether can find model description:
		File descFile;
		String filename = null;
		for (int i = 0; i < 2; i++) {
			descFile = new File(filenames[i]);
			if (descFile.exists()) {
				filename = filenames[i];
				break;
			}
		}
		// terminate on unsuccessful file search:
		if (filename == null) {
			return;
		}
		// pause simulation while loading:
		Engine.getInstance().pause();
		UiScale.suspend();
		// load model:
		host.load(filename, null, null);
		// enable stuff again:
		UiScale.resume();
		Engine.getInstance().resume();

		Engine.getInstance().reset();
	}
}
