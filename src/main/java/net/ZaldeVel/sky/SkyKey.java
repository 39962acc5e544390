package net.ZaldeVel.sky;

/**
 * Names a sky by its file and its type. SERVER passes the scene file and scene type; SkyDome
 * passes its base path and file name. ServerManager sends both on as
 * SceneDescriptionMessage.environmentFile and environmentType.
 */
public class SkyKey
{
	private final String file;

	private final String type;

	/**
	 * Both are held exactly as passed and never change afterwards.
	 */
	public SkyKey(String file, String type)
	{
		this.file = file;
		this.type = type;
	}

	public String getFile()
	{
		return file;
	}

	public String getType()
	{
		return type;
	}
}
