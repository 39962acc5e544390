package net.ZaldeVel.instruments;

import net.ZaldeVel.control.GuiHost;

/**
 * Button labelled "Rescue"; all behaviour comes from Button.
 */
public final class RescueButton extends Button
  {
  public RescueButton(final GuiHost host)
    {
    super(host,"Rescue");
    } // end constructor
  } // end rescue button class
