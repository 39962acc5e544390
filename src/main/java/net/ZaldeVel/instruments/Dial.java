package net.ZaldeVel.instruments;

import com.jme3.asset.AssetManager;
import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.font.Rectangle;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Quad;

/**
 * A reading in figures, size pixels wide and a third of it high, with its origin at the bottom left:
 * whole numbers of up to the given digits, filled with leading zeros (a heading: 005) or not, on a
 * dark box or without one.
 */
public final class Dial
{
	private final Node node = new Node("Dial");

	private final BitmapText text;

	private final int digits;

	private final boolean leadingZeros;

	/**
	 * Starts at Integer.MIN_VALUE so that setReading(0) in the constructor always sets the text.
	 */
	private int reading = Integer.MIN_VALUE;

	public Dial(int size, int digits, boolean leadingZeros, boolean boxed, AssetManager assetManager)
	{
		this.digits = digits;
		this.leadingZeros = leadingZeros;
		float height = size / 3f;
		if (boxed)
		{
			Geometry box = new Geometry("DialBox", new Quad(size, height));
			box.setMaterial(MaterialLibrary.get().primary);
			node.attachChild(box);
		}
		BitmapFont font = assetManager.loadFont("HeliX32.fnt");
		text = new BitmapText(font);
		text.setSize(height * 0.8f);
		text.setColor(MaterialLibrary.get().color);
		text.setBox(new Rectangle(0, height * 0.9f, size, height * 0.8f));
		text.setAlignment(BitmapFont.Align.Center);
		text.setLocalTranslation(0, 0, 1);
		node.attachChild(text);
		// Shows 0 from the start, "000" with three digits and leading zeros.
		setReading(0);
	}

	public Node getNode()
	{
		return node;
	}

	public void setReading(int value)
	{
		// The text is rebuilt only when the reading changes.
		if (value == reading)
			return;
		reading = value;
		// Negative values are not filled with zeros: with three digits, 5 shows as "005" but -5 as
		// "-5".
		text.setText(leadingZeros && value >= 0 ? String.format("%0" + digits + "d", value) : Integer.toString(value));
	}
}
