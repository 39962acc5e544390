package net.ZaldeVel.control;

/**
 * Something to do on request (MotorOnTask, MotorOffTask).
 */
public abstract class Task
{
	/**
	 * Subclasses do their work here, once for each request.
	 */
	public abstract void run();
}
