package net.ZaldeVel.nifty;

import java.util.Vector;

import com.jme3.app.state.AbstractAppState;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.controller.AnalogButton;
import net.ZaldeVel.controller.ControllerManager;

/**
 * Follows the controller while the button-assignment list is open: in each frame a row is
 * highlighted while its button is pressed, the controller's buttons first (rows 0 to fixedCount -
 * 1), then the analog buttons (pressed above their threshold, before inversion).
 */
public final class InputController extends AbstractAppState
{
	private final ControllerManager controller;

	/**
	 * Holds AnalogButton entries, cast one by one in update.
	 */
	private final Vector analogButtons;

	private final int fixedCount;

	private final ExtendedButtonInputController[] rows;

	public InputController(ControllerManager controller, Vector analogButtons, int fixedCount, ExtendedButtonInputController[] rows)
	{
		this.controller = controller;
		this.analogButtons = analogButtons;
		this.fixedCount = fixedCount;
		this.rows = rows;
		// Attaching makes update run every frame until finish detaches it.
		Engine.getInstance().getGame().getStateManager().attach(this);
	}

	@Override
	public void update(float tpf)
	{
		// rows needs at least fixedCount plus analogButtons.size() entries.
		for (int i = 0; i < fixedCount; i++)
			rows[i].setPressed(controller.getButtonValue(i) != 0);
		for (int i = 0; i < analogButtons.size(); i++)
			rows[fixedCount + i].setPressed(((AnalogButton) analogButtons.get(i)).exceedsThreshold(controller));
	}

	/**
	 * Stops following the controller, once the list is closed (closed is always true).
	 */
	public void finish(boolean closed)
	{
		// The state detaches whatever value closed has.
		Engine.getInstance().getGame().getStateManager().detach(this);
	}
}
