/*
 * Opens the plane tail training page in an HTML window on a thread of its own, started from
 * TutorialMenuListener. German uses tailtraining_plane.html, and every other language gets the _e
 * file; there is no French page. The title comes from the tailTraining key, which
 * TailTrainingThread shares.
 */
package net.ZaldeVel.menu;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

final class PlaneTrainingThread extends Thread {

	PlaneTrainingThread(TutorialMenuListener listener) {
	}

	public final void run() {
		URL locationUrl = null;
		try {
			if (net.ZaldeVel.locale.LocaleManager.getInstance().isGerman()) {
				File pageFile = new File(net.ZaldeVel.assets.AssetHub
						.getDataPath() + "/tailtraining_plane.html"); //$NON-NLS-1$
				locationUrl = pageFile.toURI().toURL();
			} else {
				File pageFile = new File(net.ZaldeVel.assets.AssetHub
						.getDataPath() + "/tailtraining_plane_e.html"); //$NON-NLS-1$
				locationUrl = pageFile.toURI().toURL();
			}
		} catch (MalformedURLException mue) {
			//TODO log error
		};
		net.ZaldeVel.gui.HtmlWindow w = new net.ZaldeVel.gui.HtmlWindow(null,
				net.ZaldeVel.locale.LocaleManager.getInstance().getLocalizer().getString("tailTraining"), //$NON-NLS-1$
				locationUrl.toString());
		w.setVisible(true);
	}
	
}
