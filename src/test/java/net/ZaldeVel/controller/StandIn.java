package net.ZaldeVel.controller;

import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import net.ZaldeVel.TestHost;
import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;

/**
 * The client of the controller tests, started with the stand-in stick "VControl" (six axes, twelve
 * buttons) of stubs/net/java/games/input/StandInEnvironmentPlugin. Its values are set by rewriting
 * its file, as a user would.
 */
final class StandIn
{
	static final String[] AXES = { "X Axis", "Y Axis", "Z Axis", "X Rotation", "Y Rotation", "Z Rotation" };

	private static final float[] axes = new float[AXES.length], buttons = new float[12];

	private static Path file;

	/** The stick's controller file as the client wrote it at its start */
	private static byte[] original;

	/**
	 * The system properties must be set before TestHost.host() first starts the client. Only the
	 * first call creates and writes the stick file.
	 */
	static synchronized GuiHost host() throws Exception
	{
		if (file == null)
		{
			file = Files.createTempFile("sticks", ".txt");
			write();
			System.setProperty("jinput.plugins", "net.java.games.input.StandInEnvironmentPlugin");
			System.setProperty("heliX.stickFile", file.toString());
		}
		GuiHost host = TestHost.host();
		// The config file is copied once, right after the client's start, so restoreFile can later
		// bring it back.
		if (original == null)
			original = Files.readAllBytes(configFile());
		return host;
	}

	static Path configFile()
	{
		return Paths.get(AssetHub.getConfigDirectory(), "VControl.xml");
	}

	/** Puts the stick's file back as the client wrote it at its start and has the client read it. */
	static void restoreFile() throws Exception
	{
		host();
		Files.write(configFile(), original);
		onRender(() -> { input().reloadConfig(); return null; });
	}

	static ControllerManager input() throws Exception
	{
		return host().getInput();
	}

	/** Moves the axis and waits until the client has read it. */
	static void axis(int axis, float value) throws Exception
	{
		axes[axis] = value;
		write();
		// Waiting on the client's own reading makes each move take effect before the next step.
		waitFor(() -> input().getAxisValue(axis) == value);
	}

	/** Presses or lets go of the button (0 to 11) and waits until the client has read it. */
	static void button(int button, boolean pressed) throws Exception
	{
		buttons[button] = pressed ? 1 : 0;
		write();
		waitFor(() -> input().getButtonValue(button) == buttons[button]);
	}

	private static synchronized void write() throws Exception
	{
		StringBuilder text = new StringBuilder("stick VControl\n");
		for (int i = 0; i < axes.length; i++)
			text.append("axis ").append(AXES[i]).append(' ').append(axes[i]).append('\n');
		for (int i = 0; i < buttons.length; i++)
			text.append("button Button ").append(i).append(' ').append(buttons[i]).append('\n');
		// The text goes to a temporary file in the same directory and is moved over the stick file
		// atomically. The client never reads a half-written file, and ATOMIC_MOVE needs the same
		// file store.
		Path written = Files.writeString(Files.createTempFile(file.getParent(), "sticks", ".new"), text);
		Files.move(written, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
	}

	/** Waits until the condition, read on the render thread, holds. */
	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		// 1000 rounds of 10 ms give about 10 s. The final assert reports a condition that never
		// held.
		for (int i = 0; i < 1000 && !onRender(condition); i++)
			Thread.sleep(10);
		assertTrue(onRender(condition));
	}

	/** Lets the client run the given number of frames of controller input. */
	static void frames(int count) throws Exception
	{
		long frame = onRender(() -> Engine.getInstance().getInputFrame());
		waitFor(() -> Engine.getInstance().getInputFrame() >= frame + count);
	}
}
