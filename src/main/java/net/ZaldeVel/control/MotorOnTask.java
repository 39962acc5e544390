/*
 * A single, lazily created task whose run executes the command that Command.get(1) returns.
 */
package net.ZaldeVel.control;

public final class MotorOnTask extends Task
{
  private MotorOnTask()
  {}
  // Singleton instance.
  private static MotorOnTask instance=null;
  // ------------------------------------------------------------------------
  final public static MotorOnTask getInstance()
  {
    // Created on the first request; later calls return the same object.
    if (instance==null)
    instance=new MotorOnTask();
    return instance;
  }
  // ------------------------------------------------------------------------
  @Override
  final public void run()
  {
    Command.get(1).execute();

  }
} // class
