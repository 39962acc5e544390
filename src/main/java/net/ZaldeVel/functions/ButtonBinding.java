package net.ZaldeVel.functions;

import net.ZaldeVel.control.Engine;
import net.ZaldeVel.hover.Training;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.tutorial.Tutorial;

/**
 * An action that a key or a controller button can be bound to, known by its name in the controller
 * files.
 */
public final class ButtonBinding
{
	private final String name;

	/**
	 * Package-private, so bindings are made only in this package, by FunctionTable.
	 */
	ButtonBinding(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * The action's name in the current language.
	 */
	public String getLabel()
	{
		// The binding's name is the key looked up in the localizer.
		return LocaleManager.getInstance().getLocalizer().getString(name);
	}

	/** The input frame (Engine.getInputFrame) it was last pressed in */
	private long pressedFrame = -2;

	/**
	 * Pressed by a key or a controller button (source 0, the local controller; all act alike). A
	 * button held presses its function in every frame; the function acts once, when it was not
	 * pressed in the frame before: idle-up 1 to 3 and autorotation switch the flight mode (1 to 3,
	 * 4), resetHelicopter puts the aircraft back on its start position, togglePauseFunction pauses
	 * and resumes, StorePos keeps the aircraft's position as the airport's favourite, rescueOn
	 * switches the rescue mode, traningStartStop stops the running training or starts the last one
	 * again, increaseHeight raises the hover training's height. The other functions (landing flaps
	 * and gear, hand launch, music) have nothing to act on in the stand-in motion and are logged.
	 */
	public void press(int source)
	{
		Engine engine = Engine.getInstance();
		// Held when it was pressed in this frame or the one before. The start value -2 lets a
		// first press in frame 0 act, because -2 >= -1 is false; a start value of -1 would swallow
		// it.
		boolean held = pressedFrame >= engine.getInputFrame() - 1;
		// Updated even while held, so a button kept down acts only once. Pressed in frames 5, 6
		// and 7 it acts in 5; pressed again in 9, it acts again.
		pressedFrame = engine.getInputFrame();
		if (held)
			return;
		// The sixth character, after "idleUp", is the flight mode digit: idleUp2 sets mode 2.
		if (name.startsWith("idleUp"))
			ControllerBinder.setFlightMode(name.charAt(6) - '0');
		else if (name.equals("autoRotation"))
			ControllerBinder.setFlightMode(4);
		else if (name.equals("resetHelicopter"))
			engine.reset();
		else if (name.equals("togglePauseFunction") && engine.isPaused())
			engine.resume();
		else if (name.equals("togglePauseFunction"))
			engine.pause();
		else if (name.equals("StorePos"))
			engine.getGame().saveFavorite();
		else if (name.equals("rescueOn"))
			Tutorial.getInstance().setRescueActive(!Tutorial.getInstance().isRescueActive());
		else if (name.equals("traningStartStop"))
			Training.startStop();
		else if (name.equals("increaseHeight"))
			Training.increaseHeight();
		else
			ErrorLog.getInstance().log("Function " + name + " is not available yet");
	}
}
