package net.ZaldeVel.effect;

import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.scene.FlashController;

/**
 * A red frame flashing around a part of the screen (setBounds, in pixels of the GUI node): four bars
 * on its node, blinking twice a second. The fade (0 to 1) is how strongly it shows; it rises to 1
 * within half a second by itself. Its scale is the controller's and sets the bars' width.
 */
public final class FlashEffect implements Effect
{
	/** The bars' width at scale 1, px */
	private static final float WIDTH = 4;

	private final Node node = new Node("Flash");

	private final Geometry[] bars = new Geometry[4];

	private final Material material;

	private float fade, seconds, scaleX, scaleY;

	public FlashEffect(UiScale owner, FlashController controller)
	{
		material = new Material(owner.getGame().getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
		// Alpha starts at 0, so the frame is invisible until update sets the colour.
		material.setColor("Color", new ColorRGBA(1, 0.15f, 0.1f, 0));
		material.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		for (int i = 0; i < 4; i++)
		{
			// Each bar is a unit quad that place scales, so setBounds only changes transforms.
			bars[i] = new Geometry("FlashBar" + i, new Quad(1, 1));
			bars[i].setMaterial(material);
			node.attachChild(bars[i]);
		}
		// The scale is taken from the controller once; a later setScale takes effect at the next
		// setBounds.
		scaleX = controller.getScaleX();
		scaleY = controller.getScaleY();
		EffectManager.getInstance().add(this);
	}

	public Node getNode()
	{
		return node;
	}

	public void setFade(float fade)
	{
		this.fade = fade;
	}

	/**
	 * Frames the bounds from the outside: left and right bars, then bottom and top.
	 */
	public void setBounds(float left, float top, float right, float bottom)
	{
		float w = WIDTH * scaleX, h = WIDTH * scaleY;
		// The side bars run the full height plus both corners, and the bottom and top bars span
		// only the inside width. For example, at scale 1 with left 100, right 300, bottom 50, top
		// 150, bar 0 covers x 96 to 100 and y 46 to 154.
		place(bars[0], left - w, bottom - h, w, top - bottom + 2 * h);
		place(bars[1], right, bottom - h, w, top - bottom + 2 * h);
		place(bars[2], left, bottom - h, right - left, h);
		place(bars[3], left, top, right - left, h);
	}

	private static void place(Geometry bar, float x, float y, float width, float height)
	{
		bar.setLocalTranslation(x, y, 0);
		// Empty or inverted bounds give a sliver of 0.01 instead of a zero or negative scale.
		bar.setLocalScale(Math.max(width, 0.01f), Math.max(height, 0.01f), 1);
	}

	public void update(long timeNanos, long deltaNanos)
	{
		seconds += deltaNanos * 1e-9f;
		// 2e-9 per nanosecond is 2 per second, so the fade rises from 0 to 1 in half a second and
		// is then held at 1.
		fade = Math.min(1, fade + deltaNanos * 2e-9f);
		// The cosine runs at 2 Hz, so at full fade the alpha swings between 0.2 and 1.
		material.setColor("Color", new ColorRGBA(1, 0.15f, 0.1f, fade * (0.6f + 0.4f * FastMath.cos(FastMath.TWO_PI * 2 * seconds))));
	}

	@Override
	public void reset()
	{
		fade = 0;
		// The colour is left as it is and changes at the next update.
		seconds = 0;
	}

	@Override
	public void setScaleX(float scale)
	{
		scaleX = scale;
	}

	@Override
	public void setScaleY(float scale)
	{
		scaleY = scale;
	}

	@Override
	public float getScaleX()
	{
		return scaleX;
	}

	@Override
	public float getScaleY()
	{
		return scaleY;
	}
}
