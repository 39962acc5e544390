package net.ZaldeVel.control;

import net.ZaldeVel.scene.UpdateLoop;

/**
 * Runs and holds the simulation: while paused, the frame loop steps nothing.
 */
public final class Engine
{
	private static Engine instance;

	private GuiHost game;

	private boolean paused;

	public static synchronized Engine getInstance()
	{
		if (instance == null)
			instance = new Engine();
		return instance;
	}

	public void setGame(GuiHost host)
	{
		game = host;
	}

	public void pause()
	{
		paused = true;
	}

	/**
	 * Pauses while a dialog is open; the keys held when it opened are let go.
	 */
	public void pauseForDialog()
	{
		// Held keys are released before the pause begins.
		InputDevice.getInstance().release();
		pause();
	}

	public void resume()
	{
		paused = false;
	}

	public boolean isPaused()
	{
		return paused;
	}

	/**
	 * Puts the aircraft back on its start position with the motor on, as at the start, and tells
	 * the ResetListeners.
	 */
	public void reset()
	{
		// setGame must have run first, since game is read without a check. Before any load there
		// is no motion model, so only the motor, the loop and the listeners are reset.
		if (game.moveModel != null)
			game.moveModel.reset();
		MotorOnTask.getInstance().run();
		UpdateLoop.getInstance().requestReset();
		ResetBroadcaster.getInstance().broadcast(false);
	}

	/**
	 * Brackets a frame's input from the controllers: the buttons held press their functions in
	 * between, and a function acts when it was not pressed in the frame before (ButtonBinding.press).
	 */
	public void beginInput()
	{
		// Only grows. A long holds more frames than any session can reach.
		inputFrame++;
	}

	public void endInput()
	{
	}

	// The functions of keys and buttons

	/** The frames of controller input begun so far */
	private long inputFrame;

	public long getInputFrame()
	{
		return inputFrame;
	}

	/**
	 * The client, for the functions that act on it.
	 */
	public GuiHost getGame()
	{
		return game;
	}
}
