package net.ZaldeVel.control;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.menu.ContentCatalog;

/**
 * What the running session loads while it flies: the stick curves. Content from other catalogs
 * (aircraft, airports) replaces the scene, and the picker holds the client while it loads.
 */
public final class Session
{
	/**
	 * The catalog of the curve directory, made once with the session.
	 */
	private final ContentCatalog catalog = new ContentCatalog(AssetHub.getCurveDirectory());

	public ContentCatalog getCatalog()
	{
		return catalog;
	}
}
