package net.ZaldeVel.tutorial;

import static net.ZaldeVel.TestHost.host;
import static net.ZaldeVel.TestHost.onRender;
import static org.junit.jupiter.api.Assertions.*;

import com.jme3.math.FastMath;

import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.NiftyManager;
import net.ZaldeVel.sky.SkyDome;

import org.junit.jupiter.api.Test;

/**
 * Each tutorial step puts the aircraft on the airport's start position, turned for the lesson, and
 * shows its instructions; stopping leaves the favourite start position to a reset again. Step 2
 * needs a 3-D scene.
 */
class TutorialTest
{
	/** The text of the message on top, which is closed. */
	private static String shown() throws Exception
	{
		return onRender(() -> {
			Element popup = host().getNifty().getTopMostPopup();
			NiftyManager.getInstance().unregister(popup.getId());
			Element text = popup.findElementById("#window-content").getChildren().get(0).getChildren().get(0).getChildren().get(0);
			return text.getRenderer(TextRenderer.class).getOriginalText();
		});
	}

	@Test
	void eachStepStartsAndStops() throws Exception
	{
		GuiHost host = host();
		SkyDome sky = host.getSkyDome();
		// turns[s - 1] is what step s adds to the start angle: step 4 a quarter turn, step 5 a
		// half turn.
		float[] turns = { 0, 0, 0, FastMath.HALF_PI, FastMath.PI, 0 };
		for (int step = Tutorial.STEP_1; step <= Tutorial.STEP_6; step++)
		{
			// A copy of the loop variable, as the lambdas need an effectively final one.
			int s = step;
			onRender(() -> { Tutorial.getInstance().start(s, host); return null; });
			assertEquals(LocaleManager.getInstance().getLocalizer().getString("tutorialStep" + s), shown());
			onRender(() -> {
				// The steps must use the position and angle of (short) -1; after stop, a reset
				// uses those of (short) -2.
				assertEquals(sky.getPosition((short) -1).getX(), host.moveModel.getPosition().x, 1e-4f);
				assertEquals(sky.getPosition((short) -1).getZ(), host.moveModel.getPosition().z, 1e-4f);
				assertEquals(sky.getAngle((short) -1) + turns[s - 1], host.moveModel.getHeading(), 1e-4f, "step " + s);
				return null;
			});
		}
		onRender(() -> {
			Tutorial.getInstance().stop();
			// Steps can leave popups open; all are closed before the reset is checked.
			for (Element popup; (popup = host.getNifty().getTopMostPopup()) != null;)
				NiftyManager.getInstance().unregister(popup.getId());
			host.moveModel.reset();
			assertEquals(sky.getPosition((short) -2).getX(), host.moveModel.getPosition().x, 1e-4f);
			assertEquals(sky.getAngle((short) -2), host.moveModel.getHeading(), 1e-4f);
			return null;
		});
	}
}
