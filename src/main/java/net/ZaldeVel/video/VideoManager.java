package net.ZaldeVel.video;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.model.AxisSource;
import net.ZaldeVel.scene.Cameras;
import net.ZaldeVel.scene.Tickable;
import net.ZaldeVel.scene.UpdateLoop;
import net.ZaldeVel.state.AppState;
import net.ZaldeVel.state.StateManager;
import net.ZaldeVel.world.ModelPart;
import net.ZaldeVel.world.aircraft.Airframe;

/**
 * Records the own aircraft's motion and plays a recorded flight back as the video aircraft.
 * <p>
 * Recording (toggleRecording) takes a frame of the own aircraft (Airframe: position, attitude,
 * rotor speed) and of the control axes each rendered frame that the simulation runs; stopping it
 * keeps the recording as the flight held, which the flight files save and load (Flight). While a
 * flight is held the client is in AppState.VIDEO, so that the record and play menu offers to save
 * and play it.
 * <p>
 * Playing (togglePlayback) puts the video aircraft, a copy of the own aircraft's body, into the
 * scene and moves it along the frames in the time they were recorded in; the mode is VideoMode.VIDEO
 * meanwhile, and the cameras may follow it (follow). At the end of the flight it leaves the scene,
 * both cameras follow the own aircraft and the mode is NORMAL again. The playback panel pauses it
 * and moves it to a frame, the HUD's Rewind button steps it back.
 */
public final class VideoManager
{
	/** The extension of the flight files */
	public static final String EXTENSION = ".flight";

	/** Rewind steps back this far, s */
	private static final float REWIND = 5;

	/**
	 * This single instance is created on the first getInstance call, which is synchronized so
	 * threads share it.
	 */
	private static VideoManager instance;

	/**
	 * The list is copy-on-write, so a listener may add another listener while setMode iterates.
	 */
	private final List<VideoModeListener> listeners = new CopyOnWriteArrayList<>();

	private GuiHost host;

	/** The flight held, null before one is recorded or loaded; the one being recorded, else null */
	private Flight flight, recording;

	/** The video aircraft while a flight plays, else null */
	private ModelPart aircraft;

	private boolean loop, paused;

	/** The frame shown; the seconds played */
	private int frame;

	private float time;

	public static synchronized VideoManager getInstance()
	{
		if (instance == null)
			instance = new VideoManager();
		return instance;
	}

	/**
	 * The client, whose aircraft is recorded and whose scene shows the video aircraft; from now on
	 * the frame loop records and plays.
	 */
	public void setHost(GuiHost host)
	{
		this.host = host;
		// This must run before recording or playing, since both read host.
		UpdateLoop.getInstance().addListener(ticker);
	}

	public GuiHost getHost()
	{
		return host;
	}

	public void addListener(VideoModeListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Starts recording, or when it records stops and holds the recording.
	 */
	public void toggleRecording()
	{
		if (recording != null)
		{
			// The finished recording replaces any flight held, and the VIDEO state lets the menu
			// offer to save it.
			flight = recording;
			recording = null;
			StateManager.getInstance().setState(AppState.VIDEO);
			return;
		}
		// The aircraft file is stored relative to the data folder, which Flight.read prepends
		// again.
		recording = new Flight(Paths.get(AssetHub.getDataPath()).relativize(Paths.get(host.getAircraftModel().getFileName())).toString());
		// The first frame is at 0 s; each later one adds the tick's seconds to the last frame's
		// time, so recorded times only rise.
		record(0);
	}

	public boolean isRecording()
	{
		return recording != null;
	}

	private void record(float seconds)
	{
		Airframe own = host.moveModel;
		Vector3f at = own.getPosition();
		AxisSource axes = host.getAxes();
		// The values follow Flight's frame order: time, position, heading, nick, roll, the four
		// axes, then rotor speed.
		recording.frames.add(new float[] { seconds, at.x, at.y, at.z, own.getHeading(), own.getNick(), own.getRoll(),
				axes.getPitch(), axes.getAileron(), axes.getElevator(), axes.getRudder(), own.getRotorSpeed() });
	}

	/**
	 * Plays the flight held as the video aircraft, or when it plays stops it. loop: at its end it
	 * plays again from its start instead of stopping; paused: it starts paused on its first frame, to
	 * be stepped or moved along. The record and play menu plays it once, running (false, false).
	 */
	public void togglePlayback(boolean loop, boolean paused)
	{
		if (aircraft != null)
		{
			stop();
			return;
		}
		this.loop = loop;
		this.paused = paused;
		aircraft = new ModelPart("Video aircraft");
		// Only a clone of the body is added, so the own aircraft keeps its own body.
		aircraft.attachChild(host.moveModel.getChild("Body").clone());
		host.getSceneNode().attachChild(aircraft);
		// A flight must be held, because seek reads its frames. aircraft must be set before this
		// call, or seek would start playback again.
		seek(0);
		setMode(VideoMode.VIDEO);
	}

	private void stop()
	{
		aircraft.removeFromParent();
		// Both cameras return to the own aircraft, including one already following it.
		for (int camera = 1; camera <= 2; camera++)
			Cameras.get(camera).setTarget(host.moveModel);
		aircraft = null;
		setMode(VideoMode.NORMAL);
	}

	private void setMode(VideoMode mode)
	{
		for (VideoModeListener listener : listeners)
			listener.onVideoModeChanged(mode);
	}

	public boolean isPlaying()
	{
		return aircraft != null;
	}

	/**
	 * Camera 1 or 2 follows the video aircraft, or the own one; the own one too when no video
	 * aircraft plays, which the view menus then mark.
	 */
	public void follow(int camera, boolean video)
	{
		Cameras.get(camera).setTarget(video && aircraft != null ? aircraft : host.moveModel);
		if (video && aircraft == null)
			setMode(VideoMode.NORMAL);
	}

	/**
	 * Pauses the flight played or plays it on; when none plays it starts so.
	 */
	public void setPaused(boolean paused)
	{
		if (aircraft == null)
			togglePlayback(false, paused);
		this.paused = paused;
	}

	public boolean isPaused()
	{
		return paused;
	}

	/**
	 * Shows the frame (kept within the flight) and plays on from it; when no flight plays it starts
	 * paused.
	 */
	public void seek(int index)
	{
		if (aircraft == null)
			togglePlayback(false, true);
		// The index is clamped to 0..size-1; e.g. 50 of 30 frames shows frame 29. A flight always
		// has a frame, from read's check or record(0).
		show(Math.max(0, Math.min(flight.frames.size() - 1, index)));
		// Time jumps to the frame's recorded seconds, so playback goes on from there.
		time = flight.frames.get(frame)[0];
	}

	/**
	 * Steps the flight played back by REWIND seconds, not before its start; nothing when none plays.
	 */
	public void rewind()
	{
		if (aircraft == null)
			return;
		// Time is clamped at 0; e.g. 3 s played steps back to 0, not -2.
		time = Math.max(0, time - REWIND);
		// show is used instead of seek, so time stays at the rewound seconds rather than the
		// frame's own time.
		show(frameAt(time));
	}

	/**
	 * The frame shown.
	 */
	public int getFrame()
	{
		return frame;
	}

	/**
	 * The flight held, null before one is recorded or loaded.
	 */
	public Flight getFlight()
	{
		return flight;
	}

	private void show(int index)
	{
		frame = index;
		float[] values = flight.frames.get(index);
		aircraft.setLocalTranslation(values[1], values[2], values[3]);
		// fromAngles takes angles about x, y, z: nick (index 5), heading (4) and roll (6), the
		// same order as Airframe.update.
		aircraft.setLocalRotation(new Quaternion().fromAngles(values[5], values[4], values[6]));
	}

	/**
	 * The last frame recorded at or before the seconds.
	 */
	private int frameAt(float seconds)
	{
		int index = 0;
		// The scan starts from the first frame on every call and stops at the first later frame,
		// which relies on times rising.
		while (index + 1 < flight.frames.size() && flight.frames.get(index + 1)[0] <= seconds)
			index++;
		return index;
	}

	/**
	 * Writes the flight held under the name, with the comment, to the file.
	 */
	public void save(File file, String name, String comment)
	{
		// Name and comment stay set even if the write below fails; that failure shows a warning
		// instead of throwing.
		flight.name = name;
		flight.comment = comment;
		try
		{
			flight.write(file);
		}
		catch (IOException e)
		{
			Dialogs.getInstance().showWarning(e.toString());
		}
	}

	/**
	 * Reads the flight file (Flight.read) and holds its flight, ending the one played; a broken file
	 * throws and changes nothing.
	 */
	public Flight load(File file) throws IOException
	{
		// The file is read first, so a broken one throws before the flight playing is stopped.
		Flight loaded = Flight.read(file);
		if (aircraft != null)
			stop();
		flight = loaded;
		StateManager.getInstance().setState(AppState.VIDEO);
		return loaded;
	}

	/**
	 * Each frame that the simulation runs: the frame recorded, and the video aircraft moved on by the
	 * frame's time; after the flight's last frame it plays again or stops.
	 */
	private final Tickable ticker = new Tickable() {
		@Override
		public void update(long timeNanos, long deltaNanos)
		{
			// While the engine is paused nothing is recorded or played, and the paused time is not
			// counted.
			if (Engine.getInstance().isPaused())
				return;
			// Nanoseconds are converted to seconds; e.g. 16,666,667 ns is about 0.0167 s.
			float seconds = deltaNanos / 1e9f;
			if (recording != null)
				record(recording.frames.get(recording.frames.size() - 1)[0] + seconds);
			if (aircraft == null || paused)
				return;
			// The end is reached once the last frame is shown, which is checked before moving on,
			// so the last frame stays for one tick.
			boolean end = frame == flight.frames.size() - 1;
			if (end && !loop)
			{
				stop();
				return;
			}
			// When looping, time goes back to 0 and the first frame shows at once.
			time = end ? 0 : time + seconds;
			show(frameAt(time));
		}
	};
}
