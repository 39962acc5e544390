/*
 * A single, lazily created task whose run executes the command that Command.get(2) returns.
 */
package net.ZaldeVel.control;

public final class MotorOffTask extends Task
{
  private MotorOffTask()
  {}
  // Singleton instance.
  private static MotorOffTask instance=null;
  // ------------------------------------------------------------------------
  final public static MotorOffTask getInstance()
  {
    // Created on the first request; later calls return the same object.
    if (instance==null)
    instance=new MotorOffTask();
    return instance;
  }
  // ------------------------------------------------------------------------
  @Override
  final public void run()
  {
    Command.get(2).execute();
  }
} // class
