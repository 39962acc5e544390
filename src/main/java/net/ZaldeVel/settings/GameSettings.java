package net.ZaldeVel.settings;

/**
 * The client's graphics and game settings. Kept in game.properties in the config folder; the
 * anisotropic filter is stored as the index of the settings dialog's list (0 none, 1 x2 up to 4 x16).
 */
public final class GameSettings
{
	private static GameSettings instance;

	/**
	 * Read once when the instance is made. Every store rewrites the whole file.
	 */
	private final PropertiesFile values = new PropertiesFile("game.properties");

	public static synchronized GameSettings getInstance()
	{
		if (instance == null)
			instance = new GameSettings();
		return instance;
	}

	/**
	 * The anisotropic filter level for textures: 0 for none, else 2, 4, 8 or 16.
	 */
	public int getAnisotropy()
	{
		// The index must be 0 to 4; index 3 gives 1 << 3 = 8.
		int index = values.getInt("anisotropy", 0);
		// Index 0 is mapped on its own, since 1 << 0 would give 1 rather than none.
		return index == 0 ? 0 : 1 << index;
	}

	/**
	 * Whether the top sky picture is loaded at the next lower resolution, to save memory.
	 */
	public boolean reduceTopTexture() { return values.getBoolean("reduceTopTexture", false); }

	/**
	 * The network address of this machine that multiplayer uses, "" while none is chosen.
	 */
	public String getStandardAddress() { return values.getProperty("standardAddress", ""); }

	/**
	 * Stores at once; "" clears the choice.
	 */
	public void setStandardAddress(String address)
	{
		values.set("standardAddress", address);
		values.store();
	}

	// The global settings dialog. Its drop-downs are stored as the index of their list (all but
	// anti-aliasing and the frame rate, stored as values); the distances and zoom levels below are
	// those lists.

	private static final float[] NEAR_FIELD_DISTANCES = { 0.05f, 0.1f, 0.25f, 0.5f, 1 };

	/**
	 * The stored index is a position in these lists, so reordering or inserting an entry changes
	 * what stored settings mean.
	 */
	private static final float[] FAR_FIELD_DISTANCES = { 250, 500, 1000, 2000, 4000 };

	private static final int[] OBJECT_ZOOM_LEVELS = { 1, 2, 3, 4, 5, 6, 8, 10 };

	private static final int[] POSITION_HUD_ZOOM_LEVELS = { 10, 20, 50, 100, 200, 500 };

	private static final int[] HEIGHT_HUD_ZOOM_LEVELS = { 5, 10, 20, 50, 100 };

	/** The anti-aliasing samples: 0 for off, else 2, 4, 8 or 16. */
	public int getAntialiasing() { return values.getInt("antialiasing", 0); }
	/** The frame rate limit, 0 for unlimited. */
	public int getMaxFps() { return values.getInt("maxFps", 60); }
	/** The anisotropic filter as the dialog's index: 0 none, 1 x2 up to 4 x16 (see getAnisotropy). */
	public int getAnisotropyIndex() { return values.getInt("anisotropy", 0); }
	/**
	 * The defaults, index 2 in each list, give 0.25 m near and 1000 m far.
	 */
	public int getNearFieldIndex() { return values.getInt("nearField", 2); }
	public int getFarFieldIndex() { return values.getInt("farField", 2); }
	/** The index into DisplayModes' modes, negative for the mode in use. */
	public int getDisplayModeIndex() { return values.getInt("displayMode", -1); }
	/** The hint background: 0 transparent, 1 gray, 2 black, 3 white. */
	public int getHintMaterialIndex() { return values.getInt("hintMaterial", 0); }
	/** The hint text colour: 0 white, 1 black. */
	public int getHintFontColorIndex() { return values.getInt("hintFontColor", 0); }
	/**
	 * Index 0 selects the first level of each list: zoom 1, 10 and 5.
	 */
	public int getObjectZoomIndex() { return values.getInt("objectZoom", 0); }
	public int getPositionHudZoomIndex() { return values.getInt("positionHudZoom", 0); }
	public int getHeightHudZoomIndex() { return values.getInt("heightHudZoom", 0); }
	public boolean isVsync() { return values.getBoolean("vsync", true); }
	public boolean isSimpleSkyBox() { return values.getBoolean("simpleSkyBox", false); }
	public boolean isShowSun() { return values.getBoolean("showSun", true); }
	public boolean isWindsock() { return values.getBoolean("windsock", true); }
	public boolean isUseResetAsCrash() { return values.getBoolean("useResetAsCrash", false); }
	public boolean isSmokeOwnHeli() { return values.getBoolean("smokeOwnHeli", false); }
	public boolean isSmokeVideoHeli() { return values.getBoolean("smokeVideoHeli", false); }
	public boolean isSmokeRemoteHeli() { return values.getBoolean("smokeRemoteHeli", false); }
	public boolean isNoSafetyZone() { return values.getBoolean("noSafetyZone", false); }
	public boolean isOnlineCollision() { return values.getBoolean("onlineCollision", true); }
	public boolean isUseAmbientSound() { return values.getBoolean("useAmbientSound", true); }
	public boolean isElasticBladesPitch() { return values.getBoolean("elasticBladesPitch", true); }
	public boolean isElasticBladesCyclic() { return values.getBoolean("elasticBladesCyclic", true); }
	public boolean isDynamicBladeNormals() { return values.getBoolean("dynamicBladeNormals", true); }
	public boolean isHideMouse() { return values.getBoolean("hideMouse", false); }
	public boolean isDeactivateScreenSaver() { return values.getBoolean("deactivateScreenSaver", true); }
	public boolean isVBarTouch() { return values.getBoolean("vBarTouch", false); }
	public boolean isStartWithRunningEngine() { return values.getBoolean("startWithRunningEngine", false); }
	public boolean isIgnoreCrashInRecording() { return values.getBoolean("ignoreCrashInRecording", false); }

	/** The near field distances in metres (the nearest the camera draws); the near field index points into them. */
	public float[] getNearFieldDistances() { return NEAR_FIELD_DISTANCES; }
	/** The far field distances in metres (the farthest the camera draws); the far field index points into them. */
	public float[] getFarFieldDistances() { return FAR_FIELD_DISTANCES; }
	public int[] getObjectZoomLevels() { return OBJECT_ZOOM_LEVELS; }
	public int[] getPositionHudZoomLevels() { return POSITION_HUD_ZOOM_LEVELS; }
	public int[] getHeightHudZoomLevels() { return HEIGHT_HUD_ZOOM_LEVELS; }

	/**
	 * All values are passed by position, and many neighbours share a type. Swapping two of them
	 * compiles and stores each under the wrong key.
	 */
	public void setSettings(int antialiasing, boolean vsync, int maxFps, boolean showSun, boolean windsock, boolean useResetAsCrash,
			boolean smokeOwnHeli, boolean smokeVideoHeli, boolean smokeRemoteHeli, boolean noSafetyZone, boolean onlineCollision,
			boolean useAmbientSound, boolean elasticBladesPitch, boolean elasticBladesCyclic, boolean dynamicBladeNormals,
			boolean hideMouse, boolean deactivateScreenSaver, int displayMode, boolean startWithRunningEngine, int anisotropy,
			int nearField, int farField, boolean simpleSkyBox, boolean ignoreCrashInRecording, int hintMaterial, int hintFontColor,
			boolean vBarTouch, int objectZoom, int positionHudZoom, int heightHudZoom)
	{
		values.set("antialiasing", antialiasing);
		values.set("vsync", vsync);
		values.set("maxFps", maxFps);
		values.set("showSun", showSun);
		values.set("windsock", windsock);
		values.set("useResetAsCrash", useResetAsCrash);
		values.set("smokeOwnHeli", smokeOwnHeli);
		values.set("smokeVideoHeli", smokeVideoHeli);
		values.set("smokeRemoteHeli", smokeRemoteHeli);
		values.set("noSafetyZone", noSafetyZone);
		values.set("onlineCollision", onlineCollision);
		values.set("useAmbientSound", useAmbientSound);
		values.set("elasticBladesPitch", elasticBladesPitch);
		values.set("elasticBladesCyclic", elasticBladesCyclic);
		values.set("dynamicBladeNormals", dynamicBladeNormals);
		values.set("hideMouse", hideMouse);
		values.set("deactivateScreenSaver", deactivateScreenSaver);
		values.set("displayMode", displayMode);
		values.set("startWithRunningEngine", startWithRunningEngine);
		values.set("anisotropy", anisotropy);
		values.set("nearField", nearField);
		values.set("farField", farField);
		values.set("simpleSkyBox", simpleSkyBox);
		values.set("ignoreCrashInRecording", ignoreCrashInRecording);
		values.set("hintMaterial", hintMaterial);
		values.set("hintFontColor", hintFontColor);
		values.set("vBarTouch", vBarTouch);
		values.set("objectZoom", objectZoom);
		values.set("positionHudZoom", positionHudZoom);
		values.set("heightHudZoom", heightHudZoom);
		// A single write for the whole dialog rather than one per value.
		values.store();
	}

	// The controllers

	/** Whether the VBar (VControl) is listened for on UDP: the global settings' VBar Touch box. */
	public boolean isVControlEnabled() { return isVBarTouch(); }

	/** The stick chosen when several are found, "" while none is kept. */
	public String getStickName() { return values.getProperty("stickName", ""); }

	/**
	 * Stores at once; "" means no stick is kept.
	 */
	public void setStickName(String name)
	{
		values.set("stickName", name);
		values.store();
	}

	/**
	 * The window's height in pixels, as kept in client.properties (UiScale).
	 */
	public int getHeight() { return net.ZaldeVel.menu.UiScale.windowHeight; }

	// The join-session dialog's values, kept for the next time
	public String getPlayerName() { return values.getProperty("playerName", "Player"); }
	public String getSessionAddress() { return values.getProperty("sessionAddress", ""); }
	/**
	 * The same default port as the dedicated server's.
	 */
	public int getSessionPort() { return values.getInt("sessionPort", 27500); }
	public String getSessionPassword() { return values.getProperty("sessionPassword", ""); }

	public void setSession(String playerName, String address, int port, String password)
	{
		values.set("playerName", playerName);
		values.set("sessionAddress", address);
		// Stored as text, the same as set would store the int; getSessionPort parses it back.
		values.set("sessionPort", "" + port);
		values.set("sessionPassword", password);
		values.store();
	}

	// The font size for the next start (FontManager's size index: 0 16, 1 18, 2 32, 3 36)
	public int getFontSizeIndex() { return values.getInt("fontSize", 1); }

	public void setFontSizeIndex(int index)
	{
		// Takes effect at the next start only.
		values.set("fontSize", index);
		values.store();
	}
}
