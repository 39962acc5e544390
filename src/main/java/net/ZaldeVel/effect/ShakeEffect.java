package net.ZaldeVel.effect;

import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.scene.ShakeController;

/**
 * A frame along the edges of the screen that shakes with the intensity (setIntensity, 0 to 1: the
 * vibration): its node is moved about by up to 12 pixels times the scale, in a quick uneven rhythm,
 * and it shows more strongly the stronger it shakes. The fade (0 to 1) scales both; it rises to 1
 * within half a second by itself.
 */
public final class ShakeEffect implements Effect
{
	/** The bars' width and the largest shift at scale 1, px */
	private static final float WIDTH = 6, SHIFT = 12;

	private final Node node = new Node("Shake");

	private final Material material;

	private float fade, intensity, seconds, scaleX, scaleY;

	public ShakeEffect(UiScale owner, ShakeController controller)
	{
		// The scale is read first because the bar widths below depend on it.
		scaleX = controller.getScaleX();
		scaleY = controller.getScaleY();
		material = new Material(owner.getGame().getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
		material.setColor("Color", new ColorRGBA(1, 0.8f, 0.2f, 0));
		material.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		// The bars are sized to the camera as it is now; a later resize or scale change does not
		// move them.
		float width = owner.getGame().getCamera().getWidth(), height = owner.getGame().getCamera().getHeight();
		float w = WIDTH * scaleX, h = WIDTH * scaleY;
		// The side bars take the full height and the top and bottom bars fit between them, so no
		// translucent corners overlap and show darker.
		bar(0, 0, w, height);
		bar(width - w, 0, w, height);
		bar(w, 0, width - 2 * w, h);
		bar(w, height - h, width - 2 * w, h);
		EffectManager.getInstance().add(this);
	}

	private void bar(float x, float y, float width, float height)
	{
		Geometry bar = new Geometry("ShakeBar", new Quad(width, height));
		bar.setMaterial(material);
		bar.setLocalTranslation(x, y, 0);
		node.attachChild(bar);
	}

	public Node getNode()
	{
		return node;
	}

	public void setFade(float fade)
	{
		this.fade = fade;
	}

	public void setIntensity(float intensity)
	{
		this.intensity = intensity;
	}

	public void update(long timeNanos, long deltaNanos)
	{
		seconds += deltaNanos * 1e-9f;
		// The same half-second fade-in as FlashEffect.
		fade = Math.min(1, fade + deltaNanos * 2e-9f);
		float shake = fade * intensity;
		// x and y shake at 13 and 17 Hz, with a phase of 1 in y, so the path is uneven. For
		// example, at scale 1 and shake 0.5 the shift is up to 6 px.
		node.setLocalTranslation(SHIFT * scaleX * shake * FastMath.sin(FastMath.TWO_PI * 13 * seconds),
				SHIFT * scaleY * shake * FastMath.sin(FastMath.TWO_PI * 17 * seconds + 1), 0);
		// The alpha is 0.6 at full shake; with intensity 0 the frame is invisible.
		material.setColor("Color", new ColorRGBA(1, 0.8f, 0.2f, 0.6f * shake));
	}

	@Override
	public void reset()
	{
		fade = 0;
		// Intensity is left as it is, so the shake fades back in at its last strength.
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
