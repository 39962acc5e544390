/*
 * Callbacks through which a device asks to become active or resets idling.
 */
package net.ZaldeVel.controller;

public interface ControllerListener {
  
  public void onSwitchRequested();
  public void onIdleReset();
}
