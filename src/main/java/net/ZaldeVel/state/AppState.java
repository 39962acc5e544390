package net.ZaldeVel.state;

/**
 * What the client is doing, as the menus need to know it.
 */
public enum AppState
{
	/**
	 * StateManager starts in OFFLINE.
	 */
	OFFLINE, ONLINE_CLIENT, ONLINE_SERVER, VIDEO
}
