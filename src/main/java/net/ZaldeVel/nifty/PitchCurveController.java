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
 * Controller of the PitchCurveControl (Interface/helix-controls.xml): the five points of a curve,
 * each a vertical slider with its value below it. A vertical slider grows downwards, so it holds a
 * point with the opposite sign: setVals takes the curve's values, getVal gives the slider's, which
 * its readers negate.
 */
public class PitchCurveController implements Controller
{
	/**
	 * The points have indices 0 to 4.
	 */
	private final Slider[] points = new Slider[5];

	private Element element;

	@Override
	public void bind(Nifty nifty, Screen screen, Element element, Parameters parameter)
	{
		ControlScale.apply(nifty, element);
		this.element = element;
		for (int i = 0; i < 5; i++)
		{
			points[i] = element.findNiftyControl("#point" + i, Slider.class);
			// A change on any slider redraws all five values.
			nifty.subscribe(screen, points[i].getId(), SliderChangedEvent.class, (topic, event) -> showValues());
		}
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

	/**
	 * Sets as many points as there are values; the others stay.
	 */
	public void setVals(int[] values)
	{
		// More than five values throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < values.length; i++)
			points[i].setValue(-values[i]);
		showValues();
	}

	public float getVal(int index)
	{
		return points[index].getValue();
	}

	private void showValues()
	{
		for (int i = 0; i < 5; i++)
			element.findElementById("#value" + i).getRenderer(TextRenderer.class).setText("" + -Math.round(getVal(i)));
	}
}
