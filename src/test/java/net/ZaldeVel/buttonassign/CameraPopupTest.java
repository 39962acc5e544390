/*
 * Opens CameraPopup on the shared headless TestHost and works its two camera tabs through the
 * Nifty controls on the render thread. set and shown write and read each tab's controls by id,
 * choosing the control type from the id prefix. saved reads CameraSettings.forCamera in the same
 * order, which lets the tests compare the stored values after OK, Cancel or closing the window.
 * Because the host and CameraSettings persist across tests, each test reads the current saved
 * values rather than assuming defaults.
 */
package net.ZaldeVel.buttonassign;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static net.ZaldeVel.TestHost.press;
import static org.junit.jupiter.api.Assertions.*;

import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.TabGroup;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.Window;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.camera.CameraSettings;
import net.ZaldeVel.nifty.NiftyManager;

import org.junit.jupiter.api.Test;

/** Opens the camera dialog as its menu item would, changes both tabs and presses OK or Cancel. */
class CameraPopupTest
{
	/** The controls of one tab, without the camera number, in the order CameraSettings.apply takes them. */
	static final String[] IDS = { "checkBoxAutoZoomOn", "checkBoxHorizontalCameraMode", "checkBoxVerticalCameraMode",
			"cameraHorizontalZoomMaximalAngularVelocity", "cameraVerticalZoomMaximalAngularVelocity",
			"cameraHorizontalZoomTimeConstant", "cameraVerticalZoomTimeConstant", "sliderGlobalZoom",
			"cameraHorizontalZoomInnerArea", "cameraVerticalZoomInnerArea", "cameraDefaultAngle", "checkBoxKeepGroundInView",
			"checkBoxAutoZoomInnerAreaOn", "cameraGlobalAutoZoomReferenceDistance", "cameraMinimalAngle", "cameraMaximalAngle",
			"checkBoxFpvOn", "dropDownFpvMode", "dropDownDistance", "dropDownVerticalViewAngle" };

	/**
	 * Values for camera 1, one per IDS entry: booleans as text, the slider as a whole percent,
	 * dropdowns as item indexes, and all else as field text.
	 */
	static final String[] CAMERA1 = { "false", "false", "true", "90", "45", "0.3", "0.7", "150", "40", "20", "28.6",
			"false", "true", "25", "3", "75", "true", "2", "5", "3" };
	static final String[] CAMERA2 = { "true", "true", "false", "30", "60", "0.1", "1.5", "50", "10", "50", "45.5",
			"true", "false", "8", "10", "50", "false", "4", "12", "1" };

	/** What the tab of camera i shows, with the zoom label. */
	static String[] shown(CameraPopup p, int i) throws Exception
	{
		return onRender(() -> {
			String[] v = new String[IDS.length + 1];
			for (int k = 0; k < IDS.length; k++)
			{
				String id = IDS[k] + i;
				// The id prefix decides the control type. The slider value is cut to an int so
				// that it prints as "150" rather than "150.0".
				if (id.startsWith("checkBox"))
					v[k] = "" + p.popupElement.findNiftyControl(id, CheckBox.class).isChecked();
				else if (id.startsWith("slider"))
					v[k] = "" + (int) p.popupElement.findNiftyControl(id, Slider.class).getValue();
				else if (id.startsWith("dropDown"))
					v[k] = "" + p.popupElement.findNiftyControl(id, DropDown.class).getSelectedIndex();
				else
					v[k] = p.popupElement.findNiftyControl(id, TextField.class).getRealText();
			}
			// The text beside the zoom slider, compared with the slider value plus "%".
			v[IDS.length] = p.popupElement.findElementById("sliderGlobalZoomValue" + i).getRenderer(TextRenderer.class).getOriginalText();
			return v;
		});
	}

	static void set(CameraPopup p, int i, String[] v) throws Exception
	{
		onRender(() -> {
			for (int k = 0; k < IDS.length; k++)
			{
				String id = IDS[k] + i;
				if (id.startsWith("checkBox"))
					p.popupElement.findNiftyControl(id, CheckBox.class).setChecked(Boolean.parseBoolean(v[k]));
				else if (id.startsWith("slider"))
					p.popupElement.findNiftyControl(id, Slider.class).setValue(Float.parseFloat(v[k]));
				else if (id.startsWith("dropDown"))
					p.popupElement.findNiftyControl(id, DropDown.class).selectItemByIndex(Integer.parseInt(v[k]));
				else
					p.popupElement.findNiftyControl(id, TextField.class).setText(v[k]);
			}
			return null;
		});
	}

	static String[] withLabel(String[] v)
	{
		String[] w = java.util.Arrays.copyOf(v, v.length + 1);
		// Index 7 is sliderGlobalZoom, so for CAMERA1 the label is "150%".
		w[v.length] = v[7] + "%";
		return w;
	}

	/** The saved settings of camera i in apply's order, booleans as 1 or 0. */
	static float[] saved(int i)
	{
		CameraSettings s = CameraSettings.forCamera(i);
		// Booleans become 1 or 0 so that the whole setting fits one float array compared with a
		// tolerance.
		return new float[] { s.isAutoZoomOn() ? 1 : 0, s.isHorizontalCameraMode() ? 1 : 0, s.isVerticalCameraMode() ? 1 : 0,
				s.getHorizontalMaxAngularVelocity(), s.getVerticalMaxAngularVelocity(), s.getHorizontalTimeConstant(),
				s.getVerticalTimeConstant(), s.getGlobalZoom(), s.getHorizontalInnerArea(), s.getVerticalInnerArea(),
				s.getDefaultAngle(), s.isKeepGroundInView() ? 1 : 0, s.isAutoZoomInnerAreaOn() ? 1 : 0,
				s.getReferenceDistance(), s.getMinimalAngle(), s.getMaximalAngle(), s.isFpvOn() ? 1 : 0, s.getFpvMode(),
				s.getFpvDistanceIndex(), s.getVerticalViewAngleIndex() };
	}

	static float rad(double degrees)
	{
		return (float) Math.toRadians(degrees);
	}

	static CameraPopup open() throws Exception
	{
		return onRender(() -> new CameraPopup(host()));
	}

	@Test
	void okSavesBothCamerasCancelAndCloseKeepReopenShowsSaved() throws Exception
	{
		CameraPopup p = open();
		set(p, 1, CAMERA1);
		set(p, 2, CAMERA2);
		press(p.popupElement, "cameraButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupCamera"));
		// Expected stored form of CAMERA1: angular velocities and default angle in radians, zoom
		// 150 as 1.5, inner areas 40 and 20 as 0.4 and 0.2. Fpv mode index 2 is stored as 1. Time
		// constants, reference distance, minimal and maximal angle and the other two indexes are
		// stored unchanged.
		float[] one = { 0, 0, 1, rad(90), rad(45), 0.3f, 0.7f, 1.5f, 0.4f, 0.2f, rad(28.6), 0, 1, 25, 3, 75, 1, 1, 5, 3 };
		// The same conversions for CAMERA2: for example zoom 50 becomes 0.5, and fpv mode index 4
		// becomes 3.
		float[] two = { 1, 1, 0, rad(30), rad(60), 0.1f, 1.5f, 0.5f, 0.1f, 0.5f, rad(45.5), 1, 0, 8, 10, 50, 0, 3, 12, 1 };
		assertArrayEquals(one, saved(1), 1e-5f);
		assertArrayEquals(two, saved(2), 1e-5f);

		CameraPopup q = open();
		// Reopening shows the saved values converted back to what was typed, e.g. radians to
		// "28.6".
		assertArrayEquals(withLabel(CAMERA1), shown(q, 1));
		assertArrayEquals(withLabel(CAMERA2), shown(q, 2));
		set(q, 1, CAMERA2);
		set(q, 2, CAMERA1);
		// Cancel after changing both tabs must leave both cameras as OK saved them.
		press(q.popupElement, "cameraButtonCancel");
		assertFalse(NiftyManager.getInstance().isActive("popupCamera"));
		assertArrayEquals(one, saved(1), 1e-5f);
		assertArrayEquals(two, saved(2), 1e-5f);

		CameraPopup r = open();
		set(r, 1, CAMERA2);
		set(r, 2, CAMERA1);
		// Closing the window by its own close control must leave the settings as Cancel does.
		onRender(() -> { r.popupElement.findNiftyControl("windowCamera", Window.class).closeWindow(); return null; });
		assertFalse(NiftyManager.getInstance().isActive("popupCamera"));
		assertArrayEquals(one, saved(1), 1e-5f);
		assertArrayEquals(two, saved(2), 1e-5f);

		// Forget the settings read so far, so that the next opening reads the files again.
		java.lang.reflect.Field cameras = CameraSettings.class.getDeclaredField("cameras");
		cameras.setAccessible(true);
		// Clearing the static "cameras" array makes forCamera read the settings files again. The
		// next popup then shows what OK wrote to disk, not what was kept in memory.
		java.util.Arrays.fill((Object[]) cameras.get(null), null);
		CameraPopup s = open();
		assertArrayEquals(withLabel(CAMERA1), shown(s, 1));
		assertArrayEquals(withLabel(CAMERA2), shown(s, 2));
		press(s.popupElement, "cameraButtonCancel");
	}

	@Test
	void okWithAnEmptyFieldShowsItAndChangesNeitherCamera() throws Exception
	{
		// Taken before the popup opens, since earlier tests may already have changed these
		// settings.
		float[] one = saved(1), two = saved(2);
		CameraPopup p = open();
		set(p, 1, CAMERA2);
		// Tab 1 is valid, but the empty field on tab 2 must still block the whole OK.
		onRender(() -> { p.popupElement.findNiftyControl("cameraMinimalAngle2", TextField.class).setText(""); return null; });
		press(p.popupElement, "cameraButtonOk");
		assertTrue(NiftyManager.getInstance().isActive("popupCamera"));
		assertArrayEquals(one, saved(1), 1e-5f);
		assertArrayEquals(two, saved(2), 1e-5f);
		// Index 1 is the second tab, the one holding the empty field, which is selected and
		// focused so it can be filled in.
		assertEquals(1, (int) onRender(() -> p.popupElement.findNiftyControl("cameraTabGroup", TabGroup.class).getSelectedTabIndex()));
		assertTrue(onRender(() -> p.popupElement.findNiftyControl("cameraMinimalAngle2", TextField.class).hasFocus()));
		onRender(() -> { p.popupElement.findNiftyControl("cameraMinimalAngle2", TextField.class).setText("7"); return null; });
		press(p.popupElement, "cameraButtonOk");
		assertFalse(NiftyManager.getInstance().isActive("popupCamera"));
		// The minimal angle is stored as typed, without conversion, so 7 stays 7.
		assertEquals(7, CameraSettings.forCamera(2).getMinimalAngle(), 1e-5f);
	}

	@Test
	void defaultAngleKeepsItsDecimalThroughOk() throws Exception
	{
		CameraPopup p = open();
		onRender(() -> { p.popupElement.findNiftyControl("cameraDefaultAngle1", TextField.class).setText("28.6"); return null; });
		press(p.popupElement, "cameraButtonOk");
		for (int k = 0; k < 2; k++)
		{
			CameraPopup q = open();
			// Index 10 is cameraDefaultAngle. Two more rounds of opening and pressing OK check
			// that converting degrees to radians and back keeps "28.6" with its decimal.
			assertEquals("28.6", shown(q, 1)[10]);
			press(q.popupElement, "cameraButtonOk");
		}
		assertEquals(rad(28.6), CameraSettings.forCamera(1).getDefaultAngle(), 1e-5f);
	}
}
