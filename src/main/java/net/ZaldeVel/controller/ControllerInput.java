/*
 * Device interface: names, id and connection state, plus poll and reading axis and button values
 * by index.
 */
package net.ZaldeVel.controller;

public interface ControllerInput {

  public boolean isConnected();

  public String[] getAxisNames();

  public String[] getButtonNames();

  public String getId();

  public String getName();

  public void poll();


  public float getAxisValue(int index);

  public float getButtonValue(int index);
}
