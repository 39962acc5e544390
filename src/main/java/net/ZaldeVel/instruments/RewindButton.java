package net.ZaldeVel.instruments;

import net.ZaldeVel.control.GuiHost;

/**
 * Button labelled "Rewind"; all behaviour comes from Button.
 */
public final class RewindButton extends Button
  {
  public RewindButton(final GuiHost host)
    {
    super(host,"Rewind");
    } // end contstructor
  } // end the rewind button-class
