package net.ZaldeVel.hover;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.MotorOffTask;
import net.ZaldeVel.control.MotorOnTask;
import net.ZaldeVel.model.AxisSource;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.settings.FailureSettings;

/**
 * The autorotation training, started by the autorotation dialog's Start training and the failure
 * dialog's Continue training, ended by their Close and Stop training. Once the autorotation time
 * (FailureSettings) has passed, it cuts the motor (MotorOffTask, flight mode 0), so that the user
 * lands in autorotation. With failures active, the failures activated in the failure dialog happen
 * instead: the motor failure cuts the motor the same way; with the tail rotor lost, the motor's torque
 * turns the aircraft whatever the rudder (half the full yaw at full throttle, less as the flight
 * mode's throttle is lower, none with the motor off or in autorotation). Stopping the training gives
 * the rudder back to the user and starts a motor that it cut again (MotorOnTask).
 */
public final class AutorotationTraining implements TrainingCallback
{
	/** The rudder axis of the motor's torque at full throttle once the tail rotor is lost */
	private static final float TORQUE = 0.5f;

	/**
	 * Only one training is run. A new onAccepted replaces the running one, which then no longer
	 * acts and is not cancelled.
	 */
	private static AutorotationTraining running;

	private final GuiHost host;

	/** Seconds until it acts, below 0 once it has */
	private float left;

	private boolean tailRotorLost;

	public AutorotationTraining(GuiHost host)
	{
		this.host = host;
	}

	@Override
	public void onAccepted()
	{
		// The countdown starts from the seconds at the chosen index.
		left = FailureSettings.AR_SECONDS[FailureSettings.getInstance().getArTimeIndex()];
		tailRotorLost = false;
		running = this;
		Training.started(this);
	}

	@Override
	public void onCancelled()
	{
		// The motor is restarted only when this training has acted (left below 0) and flight mode
		// is still 0; a user who has switched mode keeps that mode.
		if (running == this && left < 0 && ControllerBinder.getFlightMode() == 0)
			MotorOnTask.getInstance().run();
		running = null;
	}

	/**
	 * Stops the running training; false when none runs.
	 */
	static boolean stop()
	{
		if (running == null)
			return false;
		running.onCancelled();
		return true;
	}

	/**
	 * Counts the running training's time down, acts when it has passed, and puts the torque on the
	 * rudder axis while the tail rotor is lost; called once a frame after the user's axes were set.
	 */
	public static void apply(float seconds, AxisSource axes)
	{
		if (running != null)
			running.act(seconds, axes);
	}

	private void act(float seconds, AxisSource axes)
	{
		// The check comes before the subtraction, so fail runs once. For example, left 0.01 minus
		// 0.016 gives -0.006, and after that the countdown stops.
		if (left >= 0 && (left -= seconds) < 0)
			fail();
		// This runs after the user's axes are set, so it overrides the rudder. With no motion
		// model the rudder is left alone; TORQUE 0.5 at throttle 1 gives 0.5.
		if (tailRotorLost && host.moveModel != null)
			axes.setRudder(TORQUE * host.moveModel.getThrottle());
	}

	private void fail()
	{
		FailureSettings settings = FailureSettings.getInstance();
		// Without active failures the motor is always cut. With them, only activated failures
		// apply, so when none is activated nothing happens.
		if (!settings.isActive())
			MotorOffTask.getInstance().run();
		else
			for (int i = 0; i < settings.getFailureCount(); i++)
				if (settings.isActivated(i) && settings.getFailureId(i).equals("Motor"))
					MotorOffTask.getInstance().run();
				else if (settings.isActivated(i) && settings.getFailureId(i).equals("TailRotor"))
					tailRotorLost = true;
	}
}
