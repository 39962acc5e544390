package net.ZaldeVel.instruments;

import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.effect.Effect;
import net.ZaldeVel.view.UiScale;

/**
 * An instrument of the HUD: its picture, width x height pixels with its origin at the bottom left, on
 * root in its slot (view.UiScale). layout() scales it by the effect's scale times zoom and places it
 * in the slot, spacing (a share of its height on the screen) away from the screen's edges.
 */
public abstract class Instrument
{
	protected final GuiHost app;

	protected final Node root = new Node("Instrument");

	/** Distance from the screen's edges, as a share of the instrument's height on the screen */
	protected float spacing;

	protected float zoom = 1;

	private final int width, height;

	private final UiScale.Slot slot;

	private final Effect effect;

	protected Instrument(GuiHost app, int width, int height, UiScale.Slot slot, Effect effect, boolean shown)
	{
		this.app = app;
		this.width = width;
		this.height = height;
		this.slot = slot;
		this.effect = effect;
		slot.attachChild(root);
		setShown(shown);
	}

	protected void layout()
	{
		// Zoom multiplies the effect's scale, so zoom 2 doubles the size on both axes.
		float scaleX = effect.getScaleX() * zoom, scaleY = effect.getScaleY() * zoom;
		// The gap is in screen pixels: spacing 0.3 at height 40 and scaleY 1.5 gives 18 px.
		float gap = spacing * height * scaleY;
		root.setLocalScale(scaleX, scaleY, 1);
		// Align 0 shifts the picture in from the low edge by the gap and 1 shifts it back from the
		// high edge by the gap; any other value gets no gap.
		root.setLocalTranslation(-slot.alignX * width * scaleX + (slot.alignX == 0 ? gap : slot.alignX == 1 ? -gap : 0),
				-slot.alignY * height * scaleY + (slot.alignY == 0 ? gap : slot.alignY == 1 ? -gap : 0), 0);
	}

	public void setShown(boolean shown)
	{
		// Always culls the whole subtree; Inherit hands the choice back to the parent.
		root.setCullHint(shown ? Spatial.CullHint.Inherit : Spatial.CullHint.Always);
	}
}
