package net.ZaldeVel.view;

import com.jme3.scene.Node;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.effect.Effect;

/**
 * The HUD's layout on the client's screen: its node on the GUI node and the slots the instruments sit
 * in. The screen is taken as a grid of 3 columns and 4 rows, A to L row by row from the top left; a
 * slot is the anchor of one cell on the screen's edge or in the middle of its row: B the top centre,
 * G the left of the third row, J the bottom left, K the bottom centre, L the bottom right. It is
 * also the effect the instruments are drawn at: its scale is the screen's height over 1000 pixels.
 */
public final class UiScale implements Effect
{
	/**
	 * Where an instrument sits: its point (alignX, alignY) of its width and height, from the bottom
	 * left, is put on the slot's node; on the screen's edges (0 or 1) it keeps its spacing.
	 */
	public static final class Slot extends Node
	{
		public final float alignX, alignY;

		Slot(String name, int column, int row, float width, float height)
		{
			super(name);
			// Columns 0, 1 and 2 give alignX 0, 0.5 and 1: the left edge, the centre and the right
			// edge.
			alignX = column / 2f;
			// Row 0 aligns to the top edge and row 3 to the bottom; rows 1 and 2 are centred on
			// their cell.
			alignY = row == 0 ? 1 : row == 3 ? 0 : 0.5f;
			// Rows 1 and 2 sit at their cell's middle: row 2 is at height * (1 - 2.5/4) = 0.375 of
			// the height, row 1 at 0.625.
			setLocalTranslation(alignX * width, row == 0 ? height : row == 3 ? 0 : height * (1 - (row + 0.5f) / 4), 0);
		}
	}

	private final GuiHost app;

	private final Node node = new Node("Hud");

	private final Slot slotB, slotG, slotJ, slotK, slotL;

	private float scaleX, scaleY;

	public UiScale(GuiHost app)
	{
		this.app = app;
		float width = app.getCamera().getWidth(), height = app.getCamera().getHeight();
		slotB = slot(new Slot("SlotB", 1, 0, width, height));
		slotG = slot(new Slot("SlotG", 0, 2, width, height));
		slotJ = slot(new Slot("SlotJ", 0, 3, width, height));
		slotK = slot(new Slot("SlotK", 1, 3, width, height));
		slotL = slot(new Slot("SlotL", 2, 3, width, height));
		// The slots are children of node, so they move with it on the GUI node.
		app.getGuiNode().attachChild(node);
		reset();
	}

	private Slot slot(Slot slot)
	{
		node.attachChild(slot);
		return slot;
	}

	public GuiHost getApp()
	{
		return app;
	}

	public Node getNode()
	{
		return node;
	}

	public Slot getSlotB()
	{
		return slotB;
	}

	public Slot getSlotG()
	{
		return slotG;
	}

	public Slot getSlotJ()
	{
		return slotJ;
	}

	public Slot getSlotK()
	{
		return slotK;
	}

	public Slot getSlotL()
	{
		return slotL;
	}

	@Override
	public void reset()
	{
		// Both scales come from the height alone, so width does not count; e.g. 1080 px high gives
		// 1.08.
		scaleX = scaleY = app.getCamera().getHeight() / 1000f;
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
