package net.ZaldeVel.text;

import java.util.Vector;

import com.jme3.asset.AssetManager;
import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

import net.ZaldeVel.scene.Tickable;

/**
 * Draws texts on the screen for one frame: what was drawn is taken away at the start of the next
 * frame (a listener of the frame loop).
 */
public final class TextRenderer extends Tickable
{
	private static TextRenderer instance;

	/**
	 * Texts drawn since the start of the last frame.
	 */
	private final Vector texts = new Vector();

	private BitmapFont font;

	private Node guiNode;

	public static synchronized TextRenderer getInstance()
	{
		if (instance == null)
			instance = new TextRenderer();
		return instance;
	}

	public void setHost(AssetManager assetManager, Node guiNode)
	{
		// render needs this first; before it, the font and the node are null.
		font = assetManager.loadFont("Interface/Fonts/Default.fnt");
		this.guiNode = guiNode;
	}

	/**
	 * @param centred x is the middle of the text rather than its start
	 */
	public void render(float x, float y, String text, boolean centred)
	{
		BitmapText shown = new BitmapText(font);
		shown.setText(text);
		// Centred text is moved left by half its width: 120 px wide at x 400 starts at 340.
		shown.setLocalTranslation(centred ? x - shown.getLineWidth() / 2 : x, y, 0);
		guiNode.attachChild(shown);
		texts.add(shown);
	}

	@Override
	public void update(long timeNanos, long deltaNanos)
	{
		// Everything drawn is taken away here, so a text shows for one frame and must be drawn
		// again each frame to stay.
		for (Object text : texts)
			((Spatial) text).removeFromParent();
		texts.clear();
	}
}
