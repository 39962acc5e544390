package net.ZaldeVel.camera;

import net.ZaldeVel.settings.PropertiesFile;

/**
 * Settings of camera 1 or 2: the automatic zoom, how the camera follows the aircraft horizontally
 * and vertically, its view angles and the first-person view. Kept in camera1.properties and
 * camera2.properties in the config folder; apply changes them, save writes them.
 */
public final class CameraSettings
{
	/**
	 * One instance per camera, made on first request. The slot is the camera number minus one.
	 */
	private static final CameraSettings[] cameras = new CameraSettings[2];

	private final PropertiesFile values;

	private CameraSettings(int camera)
	{
		// The file name carries the number: camera 2 reads camera2.properties.
		values = new PropertiesFile("camera" + camera + ".properties");
	}

	/**
	 * The settings of camera 1 or 2.
	 */
	public static synchronized CameraSettings forCamera(int camera)
	{
		// Only 1 and 2 are valid. Any other number falls outside the two-slot array and throws.
		// The method is synchronized so that two threads asking at once share one instance and one
		// file.
		if (cameras[camera - 1] == null)
			cameras[camera - 1] = new CameraSettings(camera);
		return cameras[camera - 1];
	}

	/**
	 * The second argument of each getter is its default.
	 */
	public boolean isAutoZoomOn() { return values.getBoolean("autoZoom", true); }
	/** Zoom factor, 1 for no zoom. */
	public float getGlobalZoom() { return values.getFloat("globalZoom", 1f); }
	public boolean isAutoZoomInnerAreaOn() { return values.getBoolean("autoZoomInnerArea", false); }
	/** In metres. */
	public float getReferenceDistance() { return values.getFloat("referenceDistance", 10f); }
	public boolean isHorizontalCameraMode() { return values.getBoolean("horizontalMode", true); }
	public boolean isVerticalCameraMode() { return values.getBoolean("verticalMode", true); }
	/** In radians per second. */
	public float getHorizontalMaxAngularVelocity() { return values.getFloat("horizontalMaxAngularVelocity", 1.5f); }
	/**
	 * Also in radians per second, like the horizontal one above.
	 */
	public float getVerticalMaxAngularVelocity() { return values.getFloat("verticalMaxAngularVelocity", 1f); }
	/** In seconds. */
	public float getHorizontalTimeConstant() { return values.getFloat("horizontalTimeConstant", 0.2f); }
	/**
	 * Also in seconds.
	 */
	public float getVerticalTimeConstant() { return values.getFloat("verticalTimeConstant", 0.2f); }
	/** Fraction of the view. */
	public float getHorizontalInnerArea() { return values.getFloat("horizontalInnerArea", 0.3f); }
	/**
	 * Also a fraction of the view.
	 */
	public float getVerticalInnerArea() { return values.getFloat("verticalInnerArea", 0.3f); }
	/** In radians. */
	public float getDefaultAngle() { return values.getFloat("defaultAngle", 0.5f); }
	/** In degrees. */
	public float getMinimalAngle() { return values.getFloat("minimalAngle", 2f); }
	/**
	 * Also in degrees, like the minimal angle. The defaults span 2 to 60.
	 */
	public float getMaximalAngle() { return values.getFloat("maximalAngle", 60f); }
	public boolean isKeepGroundInView() { return values.getBoolean("keepGroundInView", true); }
	public boolean isFpvOn() { return values.getBoolean("fpv", false); }
	/** -1 pilot, 0 level, 1 rigid, 2 flexible, 3 ground. */
	public int getFpvMode() { return values.getInt("fpvMode", -1); }
	/** Index into the dialog's list of distances, 0 (2 m) to 12 (20 m). */
	public int getFpvDistanceIndex() { return values.getInt("fpvDistance", 2); }
	/** In whole degrees, 0 to 5. */
	public int getVerticalViewAngleIndex() { return values.getInt("verticalViewAngle", 0); }

	/**
	 * Sets all twenty values in memory. Nothing lasts until save is called. The parameters are not
	 * in the getters' order, so callers must pass by position: globalZoom comes eighth. Each key
	 * matches the one its getter reads, so a changed key name would read back its default.
	 */
	public void apply(boolean autoZoom, boolean horizontalMode, boolean verticalMode, float horizontalMaxAngularVelocity,
			float verticalMaxAngularVelocity, float horizontalTimeConstant, float verticalTimeConstant, float globalZoom,
			float horizontalInnerArea, float verticalInnerArea, float defaultAngle, boolean keepGroundInView,
			boolean autoZoomInnerArea, float referenceDistance, float minimalAngle, float maximalAngle, boolean fpv,
			int fpvMode, int fpvDistance, int verticalViewAngle)
	{
		values.set("autoZoom", autoZoom);
		values.set("horizontalMode", horizontalMode);
		values.set("verticalMode", verticalMode);
		values.set("horizontalMaxAngularVelocity", horizontalMaxAngularVelocity);
		values.set("verticalMaxAngularVelocity", verticalMaxAngularVelocity);
		values.set("horizontalTimeConstant", horizontalTimeConstant);
		values.set("verticalTimeConstant", verticalTimeConstant);
		values.set("globalZoom", globalZoom);
		values.set("horizontalInnerArea", horizontalInnerArea);
		values.set("verticalInnerArea", verticalInnerArea);
		values.set("defaultAngle", defaultAngle);
		values.set("keepGroundInView", keepGroundInView);
		values.set("autoZoomInnerArea", autoZoomInnerArea);
		values.set("referenceDistance", referenceDistance);
		values.set("minimalAngle", minimalAngle);
		values.set("maximalAngle", maximalAngle);
		values.set("fpv", fpv);
		values.set("fpvMode", fpvMode);
		// Stored under fpvDistance, the key that getFpvDistanceIndex reads.
		values.set("fpvDistance", fpvDistance);
		values.set("verticalViewAngle", verticalViewAngle);
	}

	/**
	 * Writes the settings to the camera's file.
	 */
	public void save()
	{
		// Only here is the file written. apply alone leaves the disk unchanged.
		values.store();
	}
}
