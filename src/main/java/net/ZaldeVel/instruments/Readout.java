package net.ZaldeVel.instruments;

import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.math.ColorRGBA;

import net.ZaldeVel.effect.Effect;
import net.ZaldeVel.view.UiScale;

/**
 * A reading in text at the bottom right of the screen (slot L), 180 x 40 pixels: the subclass makes
 * its labels in the font and colour of the HUD, then setup() puts them on the instrument and
 * layout() places it.
 */
public abstract class Readout extends Instrument
{
	protected BitmapText[] labels;

	protected final BitmapFont font;

	protected final ColorRGBA color;

	protected Readout(UiScale us, Effect effect)
	{
		super(us.getApp(), 180, 40, us.getSlotL(), effect, true);
		// The gap from the screen edges is 0.3 of the on-screen height: 12 px at 40 px high.
		spacing = 0.3f;
		font = app.getAssetManager().loadFont("HeliX32.fnt");
		color = MaterialLibrary.get().color;
	}

	/**
	 * labels must be filled in by the subclass first; a null array throws here.
	 */
	protected void setup()
	{
		for (BitmapText label : labels)
			root.attachChild(label);
	}
}
