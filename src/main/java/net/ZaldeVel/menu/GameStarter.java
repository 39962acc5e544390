package net.ZaldeVel.menu;

/**
 * Runnable that starts the application's game.
 */
final class GameStarter implements Runnable {

	private UiScale app;

	GameStarter(UiScale app) {
		// The game is started through app when run is called.
		this.app = app;
	}
 
	/**
	 * Main method, just starts the game.
	 */
	@Override
	public void run() {
		app.game.start();
	}
}
