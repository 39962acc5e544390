/*
 * Drives the ring settings popup through its Nifty controls and checks both the live ring display
 * and what RingSettings stores. open() builds a popup, control() finds its controls by id, and
 * press() fires its buttons; every touch of the GUI or the scene runs on the render thread through
 * onRender. The first test shows that moving a control only previews it on the display until OK
 * stores it, and that Cancel puts the display back. The second shows that the ring's visibility
 * follows the popup's own checkbox, not another checkbox with a similar id. RingSettings and
 * RingDisplay are singletons, so values stored in one step are what later steps read back.
 */
package net.ZaldeVel.ui.settings;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.*;

import com.jme3.scene.Spatial.CullHint;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.NiftyControl;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.scene.ring.RingDisplay;
import net.ZaldeVel.settings.RingSettings;

import org.junit.jupiter.api.Test;

/** Opens the ring popup as the view menu does, changes controls and presses OK or Cancel. */
class RingPopupTest
{
	/**
	 * Id suffixes of the sliders; each is prefixed with "slider" to find its control and is paired
	 * by index with VALUES.
	 */
	static final String[] SLIDERS = { "StaticSize", "StaticTransparency", "Azimuth", "Polar", "DynamicSize",
			"DynamicTransparency", "DynamicThreshold", "DynamicTimeConstantFadeIn", "DynamicTimeConstantFadeOut",
			"DynamicTimeConstantFilter" };
	/**
	 * The value set on the slider of the same index; the OK check expects them back from the
	 * settings getters in this order, including the negative -40 for Azimuth.
	 */
	static final int[] VALUES = { 60, 41, -40, 42, 80, 43, 44, 45, 46, 47 };

	/**
	 * Building the popup is enough to show it; the tests then reach its controls through
	 * popupElement.
	 */
	static RingPopup open() throws Exception
	{
		return onRender(() -> new RingPopup(host()));
	}

	/**
	 * Searches inside this popup's element, so the popup's own control of that id is the one
	 * found.
	 */
	static <T extends NiftyControl> T control(RingPopup p, String id, Class<T> type)
	{
		return p.popupElement.findNiftyControl(id, type);
	}

	static void press(RingPopup p, String id) throws Exception
	{
		// activate() triggers the button as a click does, so the popup's OK or Cancel handler has
		// acted once this returns.
		onRender(() -> { control(p, id, Button.class).activate(); return null; });
	}

	@Test
	void okSavesAllValuesAndCancelLeavesThem() throws Exception
	{
		RingPopup p = open();
		String label = onRender(() -> {
			// 150 is a percentage: the label shows "150%" and the static ring's scale becomes 150
			// / 100 = 1.5, while the stored size stays at 100.
			control(p, "sliderStaticSize", Slider.class).setValue(150);
			return p.popupElement.findElementById("sliderStaticSizeValue").getRenderer(TextRenderer.class).getOriginalText();
		});
		assertEquals("150%", label);
		assertEquals(1.5f, RingDisplay.getInstance().getNode().getChild("staticRing").getLocalScale().x, 1e-4);
		assertEquals(100, RingSettings.getInstance().getStaticRingSize()); // the preview writes nothing
		// Cancel closes the popup and brings the preview scale back to 1.
		press(p, "ringButtonCancel");
		assertFalse(NiftyManager.getInstance().isActive("popupRing"));
		assertEquals(1f, RingDisplay.getInstance().getNode().getChild("staticRing").getLocalScale().x, 1e-4);

		// Closed and reopened: only the new dialog's handlers act on OK.
		RingPopup q = open();
		// All changes are made in one render call, before OK is pressed.
		onRender(() -> {
			control(q, "checkBoxStaticActive", CheckBox.class).setChecked(false);
			for (int i = 0; i < SLIDERS.length; i++)
				control(q, "slider" + SLIDERS[i], Slider.class).setValue(VALUES[i]);
			// Index 2 of each drop-down; the OK check expects the stored colour and kind to be 2,
			// the selected index itself.
			for (String s : new String[] { "StaticColor", "StaticKind", "DynamicColor", "DynamicKind" })
				control(q, "dropDown" + s, DropDown.class).selectItemByIndex(2);
			control(q, "checkBoxDynamicActive", CheckBox.class).setChecked(true);
			control(q, "ringCheckBoxActive", CheckBox.class).setChecked(true);
			return null;
		});
		press(q, "ringButtonOk");
		RingSettings r = RingSettings.getInstance();
		assertFalse(r.isStaticRingActive());
		assertTrue(r.isDynamicRingActive() && r.isRingActive());
		assertArrayEquals(new int[] { 60, 41, -40, 42, 80, 43, 44, 45, 46, 47, 2, 2, 2, 2 },
				new int[] { r.getStaticRingSize(), r.getStaticRingTransparency(), r.getRingAzimuth(), r.getRingPolar(),
						r.getDynamicRingSize(), r.getDynamicRingTransparency(), r.getDynamicRingThreshold(),
						r.getDynamicRingFadeIn(), r.getDynamicRingFadeOut(), r.getDynamicRingFilter(),
						r.getStaticRingColor(), r.getStaticRingKind(), r.getDynamicRingColor(), r.getDynamicRingKind() });
		assertFalse(NiftyManager.getInstance().isActive("popupRing"));

		// Reopen shows the stored values; Cancel after a change leaves them.
		RingPopup s = open();
		// A new popup reads its start values from RingSettings, so the polar slider shows the 42
		// stored by OK.
		assertEquals(42f, onRender(() -> control(s, "sliderPolar", Slider.class).getValue()));
		assertEquals(2, (int) onRender(() -> control(s, "dropDownStaticKind", DropDown.class).getSelectedIndex()));
		// Moved to 60 and then cancelled, so the stored 42 must remain.
		onRender(() -> { control(s, "sliderPolar", Slider.class).setValue(60); return null; });
		press(s, "ringButtonCancel");
		assertEquals(42, r.getRingPolar());
	}

	@Test
	void ringActiveIgnoresTheFlightPathCheckbox() throws Exception
	{
		RingPopup p = open();
		Element box = onRender(() -> {
			// Clearing the popup's own checkbox hides the ring node, seen as CullHint.Always.
			control(p, "ringCheckBoxActive", CheckBox.class).setChecked(false);
			Element layer = host().getScreen().findElementById("menuLayer");
			// An extra checkbox with id checkBoxActive on the menu layer; checking it must leave
			// the ring hidden.
			return new CheckboxBuilder("checkBoxActive").build(host().getNifty(), host().getScreen(), layer);
		});
		onRender(() -> { box.getNiftyControl(CheckBox.class).setChecked(true); return null; });
		assertEquals(CullHint.Always, RingDisplay.getInstance().getNode().getLocalCullHint());
		// Only the popup's ringCheckBoxActive shows the ring again, seen as CullHint.Inherit.
		onRender(() -> { control(p, "ringCheckBoxActive", CheckBox.class).setChecked(true); return null; });
		assertEquals(CullHint.Inherit, RingDisplay.getInstance().getNode().getLocalCullHint());
		press(p, "ringButtonCancel");
		// The extra checkbox is removed so the screen is as before for other tests.
		onRender(() -> { host().getNifty().removeElement(host().getScreen(), box); return null; });
	}
}
