/*
 * Keeps three sliders and their labels in step. bind finds the sliders and subscribes to each
 * one's change events, so moving any slider rewrites all three labels through showValues.
 * setExpoDRDeadBeand sets every slider and refreshes the labels itself. The getters read the
 * sliders directly, and the dead band comes out as a whole number of tenths. Every method uses
 * fields that bind sets, so bind must run first.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.Controller;
import de.lessvoid.nifty.controls.Parameters;
import de.lessvoid.nifty.controls.Slider;
import de.lessvoid.nifty.controls.SliderChangedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.input.NiftyInputEvent;
import de.lessvoid.nifty.screen.Screen;

/**
 * Controller of the StickCurveControl (Interface/helix-controls.xml): expo and dual rate in percent
 * and the dead band in tenths of a percent of one stick axis, each a slider with its value beside
 * it.
 */
public final class StickCurveController implements Controller
{
	private Slider expo;

	private Slider dualRate;

	private Slider deadBand;

	private Element element;

	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter)
	{
		ControlScale.apply(nifty, element);
		this.element = element;
		expo = element.findNiftyControl("#expo", Slider.class);
		dualRate = element.findNiftyControl("#dualRate", Slider.class);
		deadBand = element.findNiftyControl("#deadBand", Slider.class);
		// Each subscription redraws all three labels, not just its own slider's, because
		// showValues writes every value.
		for (Slider slider : new Slider[] { expo, dualRate, deadBand })
			nifty.subscribe(screen, slider.getId(), SliderChangedEvent.class, (topic, event) -> showValues());
	}

	@Override
	public void init(Parameters parameter)
	{
	}

	@Override
	public void onStartScreen()
	{
	}

	@Override
	public void onFocus(boolean getFocus)
	{
	}

	@Override
	public boolean inputEvent(NiftyInputEvent inputEvent)
	{
		return false;
	}

	@Override
	public void onEndScreen()
	{
	}

	public void setExpoDRDeadBeand(int expo, int dualRate, int deadBand10)
	{
		this.expo.setValue(expo);
		this.dualRate.setValue(dualRate);
		this.deadBand.setValue(deadBand10);
		showValues();
	}

	public float getExpo()
	{
		return expo.getValue();
	}

	public float getDR()
	{
		return dualRate.getValue();
	}

	public int getDeadBand10()
	{
		// This rounds to whole tenths: a slider value of 24.6 gives 25, which is 2.5 percent.
		return Math.round(deadBand.getValue());
	}

	private void showValues()
	{
		element.findElementById("#expoValue").getRenderer(TextRenderer.class).setText(Math.round(getExpo()) + "%");
		element.findElementById("#dualRateValue").getRenderer(TextRenderer.class).setText(Math.round(getDR()) + "%");
		// Dividing the tenths by 10f prints a decimal percent, so 25 shows as "2.5%". Expo and
		// dual rate are rounded to whole percent, so 37.4 shows as "37%".
		element.findElementById("#deadBandValue").getRenderer(TextRenderer.class).setText(getDeadBand10() / 10f + "%");
	}
}
