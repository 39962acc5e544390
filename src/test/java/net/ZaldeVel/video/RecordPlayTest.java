/*
 * Runs four tests in a fixed order, each on the state the previous one leaves: the flight recorded
 * first is played back, then stepped with the panel, then saved and reloaded, and it is still the
 * held flight when a broken file is opened. Stick input goes in through InputDevice actions in
 * stick(), and each check of the GUI or the scene runs on the render thread through onRender;
 * waitFor polls a condition there. A frame of a flight is a float array whose entries 1 to 3 are
 * compared with the shown aircraft's translation and entry 2 with the height.
 */
package net.ZaldeVel.video;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.jme3.math.Vector3f;
import com.jme3.scene.Spatial;

import de.lessvoid.nifty.controls.ListBox;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.buttonassign.CurveType;
import net.ZaldeVel.buttonassign.SaveCurveDialog;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.InputDevice;
import net.ZaldeVel.menu.MainMenu;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.playback.PlaybackControl;
import net.ZaldeVel.settings.Options;
import net.ZaldeVel.state.AppState;
import net.ZaldeVel.state.StateManager;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Records a flight flown with the keys, plays it back, steps it with the playback panel, saves it
 * and loads it again through the file dialog; a broken flight file is refused.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RecordPlayTest
{
	/**
	 * Polls up to 1000 times, 10 ms apart (about 10 s), then asserts once more so that a timeout
	 * fails the test.
	 */
	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		for (int i = 0; i < 1000 && !onRender(condition); i++)
			Thread.sleep(10);
		assertTrue(onRender(condition));
	}

	static void stick(String action, boolean pressed) throws Exception
	{
		// Actions whose names begin with "stick1" go to device 1, all others to device 2.
		onRender(() -> { InputDevice.get(action.startsWith("stick1") ? 1 : 2).onAction(action, pressed, 0); return null; });
	}

	/** The video aircraft, null when none is in the scene. */
	static Spatial video() throws Exception
	{
		// getChild gives null when no child of that name is under the scene node.
		return onRender(() -> host().getSceneNode().getChild("Video aircraft"));
	}

	static void assertShowsFrame() throws Exception
	{
		onRender(() -> {
			// The frame at the manager's current index; the video aircraft must be in the scene,
			// or the lookup below yields null.
			float[] f = VideoManager.getInstance().getFlight().frames.get(VideoManager.getInstance().getFrame());
			assertEquals(new Vector3f(f[1], f[2], f[3]), host().getSceneNode().getChild("Video aircraft").getLocalTranslation());
			return null;
		});
	}

	@Test
	@Order(1)
	void aRecordedFlightPlaysBackToItsEnd() throws Exception
	{
		GuiHost host = host();
		List<VideoMode> modes = new ArrayList<>();
		// Collects each VideoMode change in order, so playback can be checked to switch to VIDEO
		// and back to NORMAL.
		VideoManager.getInstance().addListener(modes::add);
		// The first call starts recording; the second call below stops it.
		onRender(() -> { GuiHost.toggleRecording(); return null; });
		// stick1Up is held until the height passes 1, then stick2Up is added for 500 ms; the last
		// frame must then show entry 2 above 1 and entry 5 above 0.1.
		stick("stick1Up", true);
		waitFor(() -> host.moveModel.getHeight() > 1);
		stick("stick2Up", true);
		Thread.sleep(500);
		stick("stick2Up", false);
		stick("stick1Up", false);
		onRender(() -> { GuiHost.toggleRecording(); return null; });
		// Releases held input and resets the engine so the live aircraft stops acting on later
		// checks.
		onRender(() -> { InputDevice.get(1).clear(); Engine.getInstance().reset(); return null; });
		assertEquals(AppState.VIDEO, StateManager.getInstance().getState());
		List<float[]> frames = VideoManager.getInstance().getFlight().frames;
		assertTrue(frames.get(frames.size() - 1)[2] > 1 && frames.get(frames.size() - 1)[5] > 0.1f, "it climbed and nicked");

		onRender(() -> { GuiHost.togglePlayback(false, false); return null; });
		assertEquals(List.of(VideoMode.VIDEO), modes);
		// Three checks 300 ms apart; the sleep sits in the update clause, so it runs after each
		// check.
		for (int i = 0; i < 3; i++, Thread.sleep(300))
			assertShowsFrame();
		waitFor(() -> !VideoManager.getInstance().isPlaying());
		// Playback stops on the last index, size - 1, and takes the video aircraft out of the
		// scene.
		assertEquals(frames.size() - 1, VideoManager.getInstance().getFrame(), "it reached the last frame");
		assertNull(video());
		assertEquals(List.of(VideoMode.VIDEO, VideoMode.NORMAL), modes);
		assertEquals(AppState.VIDEO, StateManager.getInstance().getState(), "the flight is held, to play again");
	}

	@Test
	@Order(2)
	void thePlaybackPanelPausesStepsAndMovesAlong() throws Exception
	{
		onRender(() -> { PlaybackControl.getInstance().showControls(); return null; });
		Element panel = onRender(() -> host().getNifty().findPopupByName("popupPlayback"));
		VideoManager video = VideoManager.getInstance();
		// Pause starts playback held at frame 0.
		press(panel, "playbackPause");
		assertTrue(video.isPlaying() && video.isPaused());
		assertEquals(0, video.getFrame());
		// Forward, forward, back: 0 to 1 to 2 and back to 1.
		press(panel, "playbackForward");
		press(panel, "playbackForward");
		press(panel, "playbackBack");
		assertEquals(1, video.getFrame());
		assertShowsFrame();
		// Setting the slider to 10 moves playback straight to frame 10.
		onRender(() -> { panel.findNiftyControl("playbackSlider", Slider.class).setValue(10); return null; });
		assertEquals(10, video.getFrame());
		assertShowsFrame();
		press(panel, "playbackPlay");
		waitFor(() -> video.getFrame() > 12);
		// A tolerance of 2 frames, because playback runs on between reading the frame and reading
		// the slider.
		assertEquals(video.getFrame(), Math.round(onRender(() -> panel.findNiftyControl("playbackSlider", Slider.class).getValue())), 2, "the slider follows");
		press(panel, "close");
		assertFalse(NiftyManager.getInstance().isActive());
		// With the panel closed, toggling playback ends it and removes the video aircraft.
		onRender(() -> { GuiHost.togglePlayback(false, false); return null; });
		assertNull(video());
	}

	/** Opens the file dialog on the flight folder and opens the file of the name from its list. */
	static void open(String name) throws Exception
	{
		onRender(() -> { MainMenu.getInstance().loadFlight(); return null; });
		Element popup = onRender(() -> host().getNifty().findPopupByName("popupFile"));
		onRender(() -> {
			ListBox<?> list = popup.findNiftyControl("fileSelection#fileList", ListBox.class);
			// The list entry is found by its file name.
			list.selectItemByIndex(list.getItems().indexOf(name));
			return null;
		});
		press(popup, "fileSelection#buttonOpen");
		assertFalse(NiftyManager.getInstance().isActive("popupFile"));
	}

	@Test
	@Order(3)
	void aSavedFlightLoadsBackEqual() throws Exception
	{
		GuiHost host = host();
		Flight saved = VideoManager.getInstance().getFlight();
		// The engine is paused as before a dialog; OK on the save dialog must unpause it.
		onRender(() -> { Engine.getInstance().pauseForDialog(); return null; });
		onRender(() -> new SaveCurveDialog(host, CurveType.FLIGHT_PART, Options.getInstance()));
		Element dialog = onRender(() -> host.getNifty().findPopupByName("popupSaveCurve"));
		onRender(() -> {
			dialog.findNiftyControl("saveCurveName", TextField.class).setText("Hover 1");
			dialog.findNiftyControl("saveCurveComment", TextField.class).setText("a short climb");
			return null;
		});
		press(dialog, "saveCurveButtonOk");
		assertFalse(Engine.getInstance().isPaused());
		// The file path is getFlightDir() with the name and ".flight" appended directly.
		assertTrue(new File(Options.getInstance().getFlightDir() + "Hover 1.flight").isFile());

		// The airframe in use before loading; it must not move while the aircraft loaded with the
		// flight is flown.
		net.ZaldeVel.world.aircraft.Airframe before = host.moveModel;
		open("Hover 1.flight");
		Flight loaded = VideoManager.getInstance().getFlight();
		// A new Flight object whose name, comment, aircraft and every frame equal the saved ones.
		assertNotSame(saved, loaded);
		assertEquals("Hover 1|a short climb|" + saved.aircraft, loaded.name + "|" + loaded.comment + "|" + loaded.aircraft);
		assertEquals(saved.frames.size(), loaded.frames.size());
		for (int i = 0; i < saved.frames.size(); i++)
			assertArrayEquals(saved.frames.get(i), loaded.frames.get(i));
		// Loading the aircraft finishes later, so the test waits for it before flying.
		waitFor(() -> !host.isLoading());
		assertEquals(AppState.VIDEO, StateManager.getInstance().getState());

		// the aircraft loaded again alone flies, is shown and is recorded
		Vector3f left = before.getPosition();
		// Recording the reloaded aircraft: its last frame's entry 2 must be within 0.1 of its
		// height, and it must hang under the scene node.
		onRender(() -> { GuiHost.toggleRecording(); return null; });
		stick("stick1Up", true);
		waitFor(() -> host.moveModel.getHeight() > 1);
		stick("stick1Up", false);
		onRender(() -> {
			GuiHost.toggleRecording();
			List<float[]> frames = VideoManager.getInstance().getFlight().frames;
			assertEquals(host.moveModel.getHeight(), frames.get(frames.size() - 1)[2], 0.1f);
			assertSame(host.getSceneNode(), host.moveModel.getParent());
			return null;
		});
		assertEquals(left, before.getPosition());
		onRender(() -> { InputDevice.get(1).clear(); Engine.getInstance().reset(); return null; });
	}

	@Test
	@Order(4)
	void aBrokenFlightFileIsRefused() throws Exception
	{
		Flight held = VideoManager.getInstance().getFlight();
		// A header and the three numbers "1 2 3" as its only frame line; opening it must not
		// replace the held flight.
		Files.write(new File(Options.getInstance().getFlightDir() + "broken.flight").toPath(), "name=x\ncomment=\naircraft=helicopter\n1 2 3\n".getBytes());
		open("broken.flight");
		// The warning is the topmost popup, and its text is read through the same chain of first
		// children.
		Element warning = onRender(() -> host().getNifty().getTopMostPopup());
		assertTrue(onRender(() -> warning.findElementById("#window-content").getChildren().get(0).getChildren().get(0).getChildren().get(0)
				.getRenderer(de.lessvoid.nifty.elements.render.TextRenderer.class).getOriginalText()).startsWith("This file is not a flight"));
		// Closing the warning leaves the same Flight object held as before.
		onRender(() -> { NiftyManager.getInstance().unregister(warning.getId()); return null; });
		assertSame(held, VideoManager.getInstance().getFlight());
	}
}
