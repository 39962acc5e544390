/*
 * Calls tick on the given ControllerManager on its own thread, sleeping 50 ms between calls. It
 * stops once requestStop sets the volatile flag, which the loop checks before each pass.
 */
package net.ZaldeVel.controller;

public final class PollingThread extends Thread {


  /**
   * Volatile, so the loop sees a stop set from another thread.
   */
  private volatile boolean stopRequested = false;
  private ControllerManager controller;

  public PollingThread(ControllerManager controller) {
    this.controller = controller;
  }

  public final void requestStop(boolean stop) {
    this.stopRequested = true;
  }


  @Override
  public final void run() {
    while (!stopRequested) {


      controller.tick();

      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {

      }
    }
  }
}
