package net.ZaldeVel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import com.jme3.system.JmeContext;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.input.keyboard.KeyboardInputEvent;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.nifty.NiftyManager;

/**
 * Starts one headless client per test run, with its files and the shipped content in a temporary
 * folder. The tests begin once it has started into the first airport, with the start's warning (no
 * joystick, no sound) closed.
 */
public final class TestHost
{
	/**
	 * One client for the whole JVM run; every test shares its state.
	 */
	private static GuiHost host;

	public static synchronized GuiHost host() throws Exception
	{
		if (host == null)
		{
			Path base = Files.createTempDirectory("helix");
			// Set before the GuiHost is created, so the client uses the copied folder.
			System.setProperty("heliX.basePath", base.toString());
			try (Stream<Path> files = Files.walk(Paths.get("data")))
			{
				// Files.walk yields each folder before its contents, so every folder exists before
				// its files are copied into it.
				for (Path file : (Iterable<Path>) files::iterator)
					Files.copy(file, base.resolve(file.toString()));
			}
			host = new GuiHost();
			// A headless test run gets no audio renderer.
			host.getDisplay().setAudioRenderer(null);
			host.start(JmeContext.Type.Headless);
			// Waits until the first airport has finished loading.
			while (host.getSkyDome() == null || host.isLoading())
				Thread.sleep(10);
			// An empty pass lets Nifty show the start's warning, which the next call closes.
			onRender(() -> null);
			onRender(() -> { NiftyManager.getInstance().unregister(host.getNifty().getTopMostPopup().getId()); return null; });
		}
		return host;
	}

	/**
	 * Runs the task on the render thread, then updates Nifty, which a headless run does not do by
	 * itself, so that popups are shown, closed and buttons pressed as on a screen. A failed assertion
	 * comes back as an exception, since an error would end the render thread.
	 */
	public static <T> T onRender(Callable<T> task) throws Exception
	{
		GuiHost h = host();
		return h.enqueue(() -> {
			// Nifty is updated after the task so its popup changes take effect before the result
			// returns.
			try { T result = task.call(); h.getNifty().update(); return result; }
			catch (Error e) { throw new Exception(e); }
		}).get();
	}

	/** Waits, up to ten seconds, until the condition holds on the render thread. */
	public static void waitFor(Callable<Boolean> condition) throws Exception
	{
		// 1000 polls of 10 ms, about 10 s.
		for (int i = 0; i < 1000 && !onRender(condition); i++)
			Thread.sleep(10);
		if (!onRender(condition))
			throw new AssertionError("waited in vain");
	}

	/** Presses the button of the popup as a click does. */
	public static void press(Element popup, String id) throws Exception
	{
		onRender(() -> { popup.findNiftyControl(id, Button.class).activate(); return null; });
	}

	/** Presses and releases a key, as the keyboard does, on the element that has the focus. */
	public static void key(int keyCode, char character) throws Exception
	{
		onRender(() -> {
			host().getScreen().keyEvent(new KeyboardInputEvent(keyCode, character, true, false, false));
			host().getScreen().keyEvent(new KeyboardInputEvent(keyCode, character, false, false, false));
			return null;
		});
	}
}
