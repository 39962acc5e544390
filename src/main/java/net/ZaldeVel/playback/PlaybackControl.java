/*
 * Builds the playback window and wires it to VideoManager: a slider spanning the flight's frames,
 * then a row of buttons that share one click listener dispatching by id. Moving the slider seeks,
 * and the follower, added to UpdateLoop at the end of showControls and removed in close, writes
 * the current frame back into the slider each tick. showControls must run before the follower
 * ticks, since it reads the popup built there.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.load.PopupBase;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.scene.Tickable;
import net.ZaldeVel.scene.UpdateLoop;
import net.ZaldeVel.video.VideoManager;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The playback panel near the bottom of the display, above the HUD's lowest instruments: plays and pauses the flight held, steps it a
 * frame back and forward, and its slider moves along it and follows the frame shown. Where no
 * flight plays, each of them starts it paused (VideoManager). Close closes it.
 */
public final class PlaybackControl extends PopupBase
{
	/** The buttons' ids, also their texts' locale keys */
	private static final String[] BUTTONS = { "playbackPlay", "playbackPause", "playbackBack", "playbackForward", "close" };

	/**
	 * Created lazily by the synchronized getInstance, so every caller shares one panel.
	 */
	private static PlaybackControl instance;

	private Element popup;

	public static synchronized PlaybackControl getInstance()
	{
		if (instance == null)
			instance = new PlaybackControl();
		return instance;
	}

	private PlaybackControl()
	{
		// Each size is multiplied by UiScale.scale; at scale 2 the 520 and 110 become 1040 and
		// 220.
		super(520 * UiScale.scale, 110 * UiScale.scale, 520 * UiScale.scale, 520 * UiScale.scale, 110 * UiScale.scale, 110 * UiScale.scale, "popupPlayback");
	}

	public void showControls()
	{
		final GuiHost host = VideoManager.getInstance().getHost();
		final Localizer strings = LocaleManager.getInstance().getLocalizer();
		final int s = UiScale.scale;
		Nifty nifty = host.getNifty();
		Screen screen = host.getScreen();
		popup = createPopup(nifty);
		WindowBuilder windowBuilder = centredWindow(host, "windowPlayback", strings.getString("playbackTitle"));
		// Sets the window's top edge popupHeight plus 100*s above the display's bottom; a 1080
		// display with popupHeight 110 and s 1 gives y 870.
		windowBuilder.y(host.getDisplay().getHeight() - popupHeight - 100 * s + "px");
		windowBuilder.panel(new PanelBuilder() {{
			childLayoutVertical();
			padding(8 * s + "px");
			control(new SliderBuilder("playbackSlider", false) {{
				width("100%");
				height(20 * s + "px");
			}});
			panel(new PanelBuilder() {{
				childLayoutHorizontal();
				marginTop(12 * s + "px");
				for (final String id : BUTTONS)
					control(new ButtonBuilder(id, strings.getString(id)) {{
						width(90 * s + "px");
						height(22 * s + "px");
						marginRight(8 * s + "px");
					}});
			}});
		}});
		window = windowBuilder.build(nifty, screen, popup);
		final Slider slider = popup.findNiftyControl("playbackSlider", Slider.class);
		// The range runs from frame 0 to the last frame with a step of 1 and a page of 10, and the
		// knob starts on the frame now shown.
		slider.setup(0, VideoManager.getInstance().getFlight().frames.size() - 1, VideoManager.getInstance().getFrame(), 1, 10);
		NiftyManager.getInstance().register(screen, getPopupId(), this);
		// Ids other than the four playback ids fall through to close; of BUTTONS, only "close"
		// does.
		EventTopicSubscriber<ButtonClickedEvent> listener = (id, event) -> {
			VideoManager video = VideoManager.getInstance();
			if (id.equals("playbackPlay"))
				video.setPaused(false);
			else if (id.equals("playbackPause"))
				video.setPaused(true);
			else if (id.equals("playbackBack"))
				video.seek(video.getFrame() - 1);
			else if (id.equals("playbackForward"))
				video.seek(video.getFrame() + 1);
			else
				close();
		};
		for (String id : BUTTONS)
			nifty.subscribe(screen, id, ButtonClickedEvent.class, listener);
		nifty.subscribe(screen, "playbackSlider", SliderChangedEvent.class, (id, event) -> {
			// Rounds the value, so 41.6 seeks frame 42, and skips the seek when the slider already
			// matches the frame shown, as it does after the follower writes to it.
			if (Math.round(event.getValue()) != VideoManager.getInstance().getFrame())
				VideoManager.getInstance().seek(Math.round(event.getValue()));
		});
		// Registered last, once the slider it updates exists.
		UpdateLoop.getInstance().addListener(follower);
	}

	/** The slider follows the frame shown. */
	private final Tickable follower = new Tickable() {
		@Override
		public void update(long timeNanos, long deltaNanos)
		{
			popup.findNiftyControl("playbackSlider", Slider.class).setValue(VideoManager.getInstance().getFrame());
		}
	};

	@Override
	public void close()
	{
		// The follower is removed before super.close so that it stops looking up the slider in the
		// closing popup.
		UpdateLoop.getInstance().removeListener(follower);
		super.close();
	}
}
