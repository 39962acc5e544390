package net.ZaldeVel.sound;

/**
 * What the frame loop is to do with the sounds (UpdateLoop.addLoadRequest): load the sound name
 * from the folder path, let go of all sounds (clear), or of the sound name (unload).
 */
public final class LoadRequest
{
	/**
	 * load needs path and name, unload only name, and clear neither.
	 */
	public boolean load, clear, unload;

	public String path, name;
}
