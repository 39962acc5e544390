/*
 * Switches each HUD option off and on through its instance. The option's element must be hidden or
 * shown at once by its cull hint, and its state must be written to hud.properties. Every option
 * ends in the state it started in. A second test checks that a listener hears the current state on
 * registration and then once for each real change.
 */
package net.ZaldeVel.scene;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.settings.PropertiesFile;

import org.junit.jupiter.api.Test;

/**
 * The HUD options as the HUD menu switches them: each shows and hides its element on the HUD at once
 * and is kept for the next start.
 */
class HudOptionsTest
{
	static Spatial element(GuiHost host, String name, int child)
	{
		Spatial found = host.getGuiNode().getChild(name);
		// A negative index means the named spatial itself. Otherwise it names a child of that node
		// by position.
		return child < 0 ? found : ((Node) found).getChild(child);
	}

	@Test
	void eachOptionHidesAndShowsItsElementAndIsKept() throws Exception
	{
		GuiHost host = host();
		Map<HudOption<?>, Object[]> elements = new LinkedHashMap<HudOption<?>, Object[]>();
		// Each entry holds the property key, the guiNode child's name and the child index, with -1
		// meaning the named node itself. LinkedHashMap keeps the checks in this order.
		elements.put(ShowHudOption.getInstance(), new Object[] { "showHud", "SlotB", 0 });
		elements.put(ShowIasMeterOption.getInstance(), new Object[] { "showIasMeter", "SlotG", 0 });
		elements.put(ShowSpeedmeterOption.getInstance(), new Object[] { "showSpeedmeter", "SlotG", 1 });
		elements.put(ShowSideMeterOption.getInstance(), new Object[] { "showSideMeter", "SlotJ", 0 });
		elements.put(ShowSlipMeterOption.getInstance(), new Object[] { "showSlipMeter", "SlotK", 0 });
		elements.put(ShowRpmOption.getInstance(), new Object[] { "showRpm", "SlotL", 0 });
		elements.put(ShowKeyboardDefinitionsOption.getInstance(), new Object[] { "showKeyboardDefinitions", "KeyboardDefinitions", -1 });
		elements.put(ControllerNameOption.getInstance(), new Object[] { "showControllerName", "ControllerName", -1 });
		for (Map.Entry<HudOption<?>, Object[]> entry : elements.entrySet())
		{
			HudOption<?> option = entry.getKey();
			String key = (String) entry.getValue()[0];
			boolean was = option.isEnabled();
			// Flips the option and then sets it back, so the test leaves each option as it found
			// it.
			for (boolean on : new boolean[] { !was, was })
			{
				onRender(() -> {
					if (on)
						option.enable();
					else
						option.disable();
					Spatial shown = element(host, (String) entry.getValue()[1], (Integer) entry.getValue()[2]);
					// Shown means CullHint.Inherit and hidden means CullHint.Always.
					assertEquals(on ? Spatial.CullHint.Inherit : Spatial.CullHint.Always, shown.getLocalCullHint(), key);
					return null;
				});
				// A fresh read of hud.properties. The default of !on makes a missing key fail the
				// check.
				assertEquals(on, new PropertiesFile("hud.properties").getBoolean(key, !on), key + " kept");
			}
		}
	}

	@Test
	void aListenerIsToldTheStateWhenAddedAndOncePerChange() throws Exception
	{
		host();
		onRender(() -> {
			List<Boolean> told = new ArrayList<Boolean>();
			ShowGmeterOption option = ShowGmeterOption.getInstance();
			// Disabled before the listener is added, so the starting state is known.
			option.disable();
			option.addListener(told::add);
			option.disable();
			option.enable();
			option.enable();
			option.disable();
			option.disable();
			// Added while disabled: false at once. Then the repeated disable, enable and disable
			// calls are each heard only when they change the state.
			assertEquals(List.of(false, true, false), told);
			return null;
		});
	}
}
