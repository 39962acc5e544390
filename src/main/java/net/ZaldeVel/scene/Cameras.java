package net.ZaldeVel.scene;

import java.util.Arrays;

import com.jme3.input.InputManager;
import com.jme3.input.controls.ActionListener;
import com.jme3.input.controls.KeyTrigger;
import com.jme3.math.Vector3f;
import com.jme3.renderer.Camera;
import com.jme3.renderer.ViewPort;

import net.ZaldeVel.camera.CameraSettings;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.world.ModelPart;

/**
 * The cameras: 1 the main view, 2 the second view, shown in a small view port in the top right
 * corner while it is switched on (setMenuCameraEnabled). Each follows the aircraft as its camera
 * settings say, read when the world comes in and after the camera dialog's OK. The instant-zoom keys
 * of UiScale (key codes, 0 or less for none) zoom camera 1 and camera 2 in and out, a step a press.
 */
public final class Cameras
{
	private static final ViewCamera[] cameras = { new ViewCamera(), new ViewCamera() };

	private static final String[] ZOOM_KEYS = { "zoomIn1", "zoomOut1", "zoomIn2", "zoomOut2" };

	/** The key codes mapped, in the order of ZOOM_KEYS */
	private static int[] mapped;

	private static ViewPort secondView;

	public static ViewCamera get(int number)
	{
		// number must be 1 or 2; any other number throws ArrayIndexOutOfBoundsException.
		return cameras[number - 1];
	}

	public static boolean hasSecond()
	{
		return cameras[1].isMenuCameraEnabled();
	}

	/**
	 * Both cameras read their settings, stand behind the start position (heading in rad about the
	 * vertical, 0 along +z) and look at the target.
	 */
	public static void follow(ModelPart target, Vector3f start, float heading)
	{
		readSettings();
		for (ViewCamera camera : cameras)
			camera.follow(target, start, heading);
	}

	public static void readSettings()
	{
		for (int i = 0; i < cameras.length; i++)
			cameras[i].read(CameraSettings.forCamera(i + 1));
	}

	/**
	 * Once a frame: the host's camera takes camera 1's view, and the second view port camera 2's
	 * while it is on. Zoom keys changed since the last frame are mapped anew.
	 */
	public static void show(GuiHost host)
	{
		// The keys are read every frame, so a key changed in the settings takes effect at once.
		// They are in the order of ZOOM_KEYS.
		int[] keys = { UiScale.zoomInKey, UiScale.zoomOutKey, UiScale.zoomInCam2Key, UiScale.zoomOutCam2Key };
		// mapped is null at first, so the first frame always maps the keys.
		if (!Arrays.equals(keys, mapped))
			map(host.getInputManager(), keys);
		// the aircraft has moved on since the frame's ticks turned the cameras
		for (ViewCamera camera : cameras)
			camera.update(0);
		Camera main = host.getCamera();
		cameras[0].apply(main);
		// The second view port is made only once, the first time camera 2 is on. After that it is
		// only enabled or disabled.
		if (hasSecond() && secondView == null)
		{
			Camera small = main.clone();
			// This puts it in the top right corner, from 0.7 to 1 on each axis, which is 30% of
			// each side.
			small.setViewPort(0.7f, 1, 0.7f, 1);
			secondView = host.getRenderManager().createMainView("camera2", small);
			// Colour, depth and stencil are all cleared, so the main view does not show through
			// the small one.
			secondView.setClearFlags(true, true, true);
			secondView.attachScene(host.getRootNode());
		}
		if (secondView == null)
			return;
		secondView.setEnabled(hasSecond());
		// The size is taken from the main camera every frame, so it follows window resizes.
		secondView.getCamera().resize(main.getWidth(), main.getHeight(), false);
		cameras[1].apply(secondView.getCamera());
	}

	private static void map(InputManager input, int[] keys)
	{
		for (int i = 0; i < keys.length; i++)
		{
			// Old mappings are dropped first, so a changed key does not keep firing.
			if (input.hasMapping(ZOOM_KEYS[i]))
				input.deleteMapping(ZOOM_KEYS[i]);
			// A key code of 0 or less leaves the action unmapped.
			if (keys[i] > 0)
				input.addMapping(ZOOM_KEYS[i], new KeyTrigger(keys[i]));
		}
		input.addListener(zoomKeys, ZOOM_KEYS);
		mapped = keys;
	}

	private static final ActionListener zoomKeys = (name, pressed, tpf) -> {
		// Only presses count, and none while NiftyManager reports it is active.
		if (!pressed || NiftyManager.getInstance().isActive())
			return;
		// Names ending in 1 steer camera 1; the rest steer camera 2.
		ViewCamera camera = get(name.endsWith("1") ? 1 : 2);
		if (name.startsWith("zoomIn"))
			camera.zoomIn(1);
		else
			camera.zoomOut(1);
	};
}
