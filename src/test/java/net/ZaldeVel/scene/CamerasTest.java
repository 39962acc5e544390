/*
 * Checks how the camera settings steer the follow cameras, both in the running client and on a
 * bare ViewCamera driven tick by tick. Each test starts from the same defaults applied to both
 * cameras and saved. Both input devices are cleared and the engine reset, and one frame is awaited
 * so the camera has taken the settings up. The dialog test edits camera 1's popup and presses OK.
 * The turn and ground tests feed camera 2's settings to their own ViewCamera. The zoom test
 * rebinds the zoom keys and injects key events into jME's input manager.
 */
package net.ZaldeVel.scene;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import com.jme3.input.InputManager;
import com.jme3.input.KeyInput;
import com.jme3.input.event.KeyInputEvent;
import com.jme3.math.FastMath;
import com.jme3.math.Vector3f;
import com.jme3.renderer.Camera;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.buttonassign.CameraPopup;
import net.ZaldeVel.camera.CameraSettings;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.InputDevice;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.world.ModelPart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The cameras follow the aircraft as the camera settings say: the camera dialog's OK changes how,
 * the turn is limited by the maximal angular velocity, the ground is kept in view, and the zoom
 * keys zoom their camera.
 */
class CamerasTest
{
	/** CameraSettings' defaults, except those given; the same for both axes */
	static void settings(int camera, boolean autoZoom, float maxAngularVelocity, float timeConstant, float innerArea,
			boolean keepGroundInView)
	{
		// The trailing arguments match those in defaults(), so only autoZoom, the angular
		// velocities, time constants, inner areas and keepGroundInView differ. The three numeric
		// values are each passed twice, once per axis.
		CameraSettings.forCamera(camera).apply(autoZoom, true, true, maxAngularVelocity, maxAngularVelocity, timeConstant,
				timeConstant, 1, innerArea, innerArea, 0.5f, keepGroundInView, false, 10, 2, 60, false, -1, 2, 0);
	}

	@BeforeEach
	void defaults() throws Exception
	{
		// Runs on the render thread, so no frame reads half-applied settings or a half-reset
		// engine.
		onRender(() -> {
			for (int camera = 1; camera <= 2; camera++)
				CameraSettings.forCamera(camera).apply(true, true, true, 1.5f, 1, 0.2f, 0.2f, 1, 0.3f, 0.3f, 0.5f, true, false,
						10, 2, 60, false, -1, 2, 0);
			// Saved too, so the stored settings agree with the applied defaults at each test's
			// start.
			GuiHost.saveSettings();
			InputDevice.get(1).clear();
			InputDevice.get(2).clear();
			Engine.getInstance().reset();
			return null;
		});
		// The tests read the camera right away, so one frame must have used the new settings
		// first.
		nextFrame();
	}

	/** Waits until a frame has run after now: its input, loop and views. */
	static void nextFrame() throws Exception
	{
		// The loop's clock is read on the render thread. waitFor then polls until it has advanced,
		// which means at least one full update ran after this call.
		long now = onRender(() -> UpdateLoop.getInstance().getNanos());
		WorldTest.waitFor(() -> UpdateLoop.getInstance().getNanos() > now);
	}

	@AfterAll
	static void leaveDefaults() throws Exception
	{
		// A static @AfterAll method can't call the instance method defaults(), so it makes an
		// instance. Later test classes then share the host with default camera settings.
		new CamerasTest().defaults();
	}

	static float distance(GuiHost host) throws Exception
	{
		return onRender(() -> host.getCamera().getLocation().distance(host.moveModel.getPosition()));
	}

	/** camera 1's vertical field of view, degrees */
	static float fieldOfView(GuiHost host) throws Exception
	{
		return onRender(() -> {
			Camera camera = host.getCamera();
			// Frustum top over near is the tangent of half the vertical angle. A ratio of tan 20°
			// gives 2 × 20 = 40 degrees.
			return 2 * FastMath.atan(camera.getFrustumTop() / camera.getFrustumNear()) * FastMath.RAD_TO_DEG;
		});
	}

	@Test
	void settingsSavedInTheCameraDialogChangeHowTheCameraFollows() throws Exception
	{
		GuiHost host = host();
		// The default follow distance, checked before the dialog changes anything.
		assertEquals(10.14, distance(host), 0.01, "where the pilot stands");
		// 0.5 / 1.014 ≈ 0.4931 rad, about 28.25 degrees.
		assertEquals(0.5f / 1.014f * FastMath.RAD_TO_DEG, fieldOfView(host), 0.1f, "auto-zoomed default angle");

		// Making the popup shows it. It is then fetched as Nifty's topmost popup in a separate
		// render call.
		onRender(() -> new CameraPopup(host));
		Element popup = onRender(() -> host.getNifty().getTopMostPopup());
		onRender(() -> {
			popup.findNiftyControl("cameraDefaultAngle1", TextField.class).setText("40");
			popup.findNiftyControl("checkBoxFpvOn1", CheckBox.class).setChecked(true);
			// The assertions after OK expect these two choices to give a rigid view 2 m behind the
			// aircraft.
			popup.findNiftyControl("dropDownFpvMode1", DropDown.class).selectItemByIndex(2);
			popup.findNiftyControl("dropDownDistance1", DropDown.class).selectItemByIndex(0);
			return null;
		});
		// OK applies the settings, and the next frame moves the camera by them.
		press(popup, "cameraButtonOk");
		nextFrame();
		assertEquals(2, distance(host), 0.01, "rigid first-person view 2 m behind");
		assertEquals(40, fieldOfView(host), 0.01);
		// This is the unit vector from the camera to the aircraft. A dot product of 1 with the
		// view direction means the camera looks straight at it.
		Vector3f behind = onRender(() -> host.moveModel.getPosition().subtract(host.getCamera().getLocation()).normalizeLocal());
		assertEquals(1, behind.dot(onRender(() -> host.getCamera().getDirection())), 1e-4, "looking at it");
	}

	/** A camera 10 m behind the origin, looking along +z at a target there, with camera 2's settings */
	static ViewCamera camera(ModelPart target)
	{
		ViewCamera camera = new ViewCamera();
		// Camera 2's settings are read once, here, so settings() must come before this call. A
		// later change needs another read().
		camera.read(CameraSettings.forCamera(2));
		camera.follow(target, new Vector3f(), 0);
		return camera;
	}

	static void run(ViewCamera camera, float seconds)
	{
		// One update per millisecond. For example, 1 second gives 1000 calls of 0.001 s.
		for (int tick = 0; tick < seconds * 1000; tick++)
			camera.update(0.001f);
	}

	@Test
	void turnsNoFasterThanTheMaximalAngularVelocity() throws Exception
	{
		host();
		// Auto zoom off, no inner area and no ground rule, so only the 0.5 rad/s turn limit shapes
		// the turn.
		settings(2, false, 0.5f, 0.05f, 0, false);
		ModelPart target = new ModelPart("target");
		ViewCamera camera = camera(target);
		// Relative to the camera 10 m behind the origin, a target at x = 10 lies at atan2(10, 10)
		// = π/4 to the side.
		target.setLocalTranslation(10, 1.7f, 0);
		run(camera, 1);
		Vector3f direction = camera.getDirection();
		// After one second at 0.5 rad/s the heading has reached only 0.5 rad of the 0.785 needed.
		assertEquals(0.5f, FastMath.atan2(direction.x, direction.z), 0.005f);
		run(camera, 1);
		direction = camera.getDirection();
		// After two seconds the limit would allow 1.0 rad, so the camera has caught up with the
		// target at π/4.
		assertEquals(FastMath.QUARTER_PI, FastMath.atan2(direction.x, direction.z), 0.005f);
	}

	@Test
	void keepsTheGroundInViewWithTheAircraftHighUp() throws Exception
	{
		host();
		// A turn limit of 10 rad/s keeps the turn from holding anything back. The inner area 0.3
		// and the ground rule decide the pitch.
		settings(2, false, 10, 0.05f, 0.3f, true);
		ModelPart target = new ModelPart("target");
		ViewCamera camera = camera(target);
		target.setLocalTranslation(0, 30, 0);
		run(camera, 2);
		float up = FastMath.asin(camera.getDirection().y);
		assertEquals(60 * FastMath.DEG_TO_RAD, camera.getAngle(), 1e-5f, "widened to the maximal angle");
		// With a 60° angle the camera pitches up 0.7 × 30° = 21°. The lower frustum edge therefore
		// sits 0.3 × 30° = 9° below the horizon.
		assertEquals((1 - 0.3f) * camera.getAngle() / 2, up, 1e-4f, "the lower edge below the horizon by the inner area");

		settings(2, false, 10, 0.05f, 0.3f, false);
		// The camera only sees the changed settings through another read().
		camera.read(CameraSettings.forCamera(2));
		run(camera, 2);
		// The target is 28.3 m above the camera and 10 m ahead, an elevation of about 70.5°.
		float elevation = FastMath.atan2(30 - 1.7f, 10);
		assertEquals(0.5f, camera.getAngle(), 1e-5f);
		// With angle 0.5 rad the half angle is 0.25. The aircraft may sit 0.3 × 0.25 = 0.075 rad
		// above the view centre before the camera pitches further.
		assertEquals(elevation - 0.3f * 0.25f, FastMath.asin(camera.getDirection().y), 1e-3f, "up to the inner area's edge");
	}

	/** Presses and lets go of the key through the input manager, as the keyboard does. */
	static void key(int code) throws Exception
	{
		// InputManager ignores onKeyEvent unless its private eventsPermitted flag is set. It is
		// switched on just for these two events and off again.
		Field permitted = InputManager.class.getDeclaredField("eventsPermitted");
		permitted.setAccessible(true);
		onRender(() -> {
			InputManager input = host().getInputManager();
			permitted.setBoolean(input, true);
			input.onKeyEvent(new KeyInputEvent(code, ' ', true, false));
			// The release follows the press, so no key stays held for later tests.
			input.onKeyEvent(new KeyInputEvent(code, ' ', false, false));
			permitted.setBoolean(input, false);
			return null;
		});
		nextFrame();
	}

	@Test
	void zoomKeysZoomTheirCameraAndCameraTwoHasItsViewPort() throws Exception
	{
		GuiHost host = host();
		// The bindings are static, so they are saved here and restored at the end for the other
		// tests.
		int[] before = { UiScale.zoomInKey, UiScale.zoomOutKey, UiScale.zoomInCam2Key, UiScale.zoomOutCam2Key };
		onRender(() -> {
			UiScale.zoomInKey = KeyInput.KEY_1;
			UiScale.zoomOutKey = KeyInput.KEY_2;
			UiScale.zoomInCam2Key = KeyInput.KEY_3;
			UiScale.zoomOutCam2Key = KeyInput.KEY_4;
			// Enabling camera 2's menu camera turns on the "camera2" main view checked next.
			Cameras.get(2).setMenuCameraEnabled(true);
			return null;
		});
		nextFrame();
		assertTrue(onRender(() -> host.getRenderManager().getMainView("camera2").isEnabled()));
		float one = Cameras.get(1).getAngle(), two = Cameras.get(2).getAngle();
		key(KeyInput.KEY_1);
		// Zooming in divides the angle by 1.25; for example, 0.5 rad becomes 0.4.
		assertEquals(one / 1.25f, Cameras.get(1).getAngle(), 1e-4f);
		// Camera 1's key leaves camera 2 alone.
		assertEquals(two, Cameras.get(2).getAngle(), 1e-4f);
		key(KeyInput.KEY_3);
		assertEquals(two / 1.25f, Cameras.get(2).getAngle(), 1e-4f);
		key(KeyInput.KEY_2);
		key(KeyInput.KEY_4);
		// Each zoom out multiplies by 1.25, undoing the zoom in, so both angles are back where
		// they began.
		assertEquals(one, Cameras.get(1).getAngle(), 1e-4f);
		assertEquals(two, Cameras.get(2).getAngle(), 1e-4f);

		onRender(() -> {
			UiScale.zoomInKey = before[0];
			UiScale.zoomOutKey = before[1];
			UiScale.zoomInCam2Key = before[2];
			UiScale.zoomOutCam2Key = before[3];
			Cameras.get(2).setMenuCameraEnabled(false);
			return null;
		});
		nextFrame();
		assertFalse(onRender(() -> host.getRenderManager().getMainView("camera2").isEnabled()));
	}
}
