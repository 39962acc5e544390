/*
 * Opens the localized funnel training page in an HTML window on a thread of its own. run picks the
 * German, French or other-language HTML file under the asset data path and turns it into a file
 * URL. It then passes the URL's text, with a title from the funnelTraining key, to a new
 * HtmlWindow and shows it.
 */
package net.ZaldeVel.menu;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

final class FunnelTrainingThread extends Thread {

	FunnelTrainingThread(TrainingPagesSubmenu submenu) {
	}

	public final void run() {
		URL locationUrl = null;
		try {
			if (net.ZaldeVel.locale.LocaleManager.getInstance().isGerman()) {
				File pageFile = new File(net.ZaldeVel.assets.AssetHub
						.getDataPath() + "/funneltraining.html"); //$NON-NLS-1$
				locationUrl = pageFile.toURI().toURL();
			} else if (net.ZaldeVel.locale.LocaleManager.getInstance().isFrench()) {
				File pageFile = new File(net.ZaldeVel.assets.AssetHub
						.getDataPath() + "/funneltraining_f.html"); //$NON-NLS-1$
				locationUrl = pageFile.toURI().toURL();
			} else {
				// Any language that is neither German nor French gets the _e page.
				File pageFile = new File(net.ZaldeVel.assets.AssetHub
						.getDataPath() + "/funneltraining_e.html"); //$NON-NLS-1$
				locationUrl = pageFile.toURI().toURL();
			}
		} catch (MalformedURLException mue) {
			//TODO log error
		};

		net.ZaldeVel.gui.HtmlWindow w = new net.ZaldeVel.gui.HtmlWindow(null,
				net.ZaldeVel.locale.LocaleManager.getInstance().getLocalizer().getString("funnelTraining"), //$NON-NLS-1$
				locationUrl.toString());
		w.setVisible(true);
	}

}
