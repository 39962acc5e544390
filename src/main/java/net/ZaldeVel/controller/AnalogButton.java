package net.ZaldeVel.controller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import net.ZaldeVel.functions.FunctionTable;
import net.ZaldeVel.nifty.ErrorLog;

/**
 * One trigger derived from a single controller axis, loaded from and saved as one comma-separated
 * record.
 */
public final class AnalogButton {
  
  
  private String name;
  private int channel;                     // Index number of the axis that controls this analog button
  private boolean inverted;                // If true, the button is active while the threshold is not exceeded
  private float offset;                    // The offset is subtracted from the axis value before the threshold check
  private float scale;                     // If positive, the axis must exceed the offset to be activated. If negative, the axis must be below the offset.
  private int keyIndex;
  boolean momentary = false;               // If true, each activation toggles a latched state of the button.

  
  
  public final void setChannel(int channel) {
    this.channel = channel;
  }

  
  public final void setInverted(boolean inverted) {
    this.inverted = inverted;
  }

  
  public final void setMomentary(boolean momentary) {
    this.momentary = momentary;
  }

  
  public final void setOffset(float offset) {
    this.offset = offset;
  }

  
  public final void setScale(float scale) {
    this.scale = scale;
  }

  
  public final void setName(String name) {
    this.name = name;
  }

  
  public final String getName() {
    return name;
  }

  
  public final boolean isInverted() {
    return inverted;
  }


  public final boolean isMomentary() {
    return momentary;
  }


  public final int getKeyIndex() {
    return keyIndex;
  }


  public final void setKeyIndex(int keyIndex) {
    this.keyIndex = keyIndex;
  }


  /**
   * Field order matches parse: name, channel, inverted flag, offset, scale, function name,
   * momentary flag.
   */
  public final String serialize() {
    String s = name + "," + channel + ",";
    if (inverted) {
      s += "1,";
    } else {
      s += "0,";
    }
    s += offset;
    s += "," + scale;
    // The function name table is read one slot past keyIndex, so keyIndex -1 maps to its first
    // entry.
    s += "," + FunctionTable.getInstance().getFunctionNames()[keyIndex + 1];
    if (momentary) {
      s += ",1";
    } else {
      s += ",0";
    }

    return s;
  }


  public final boolean isActive(ControllerManager controller) {
    
    // XOR flips the threshold result when inverted, so the button is active while the axis stays
    // inside the threshold.
    return (inverted ^ exceedsThreshold(controller));
  }


  /**
   * Example: offset 2048, scale 4.8828125E-4, axis 3500 gives (3500-2048)*4.8828125E-4 = 0.709,
   * above 0.5, so true.
   */
  public final boolean exceedsThreshold(ControllerManager controller) {
    float axis = controller.getAxisValue(channel) - offset;

    // The 0.5 limit is strict, and a zero scale can never exceed it.
    if (axis * scale > 0.5) {
      return true;
    }

    return false;
  }


  /**
   * Returns false when a required field is missing or not a number; the momentary field may be left
   * off for older records.
   */
  public final boolean parse(String line) {
    boolean success = false;
    StringTokenizer tokenizer = new StringTokenizer(line, ",");
    try {
      name = tokenizer.nextToken();
      channel = Integer.parseInt(tokenizer.nextToken());
      inverted = false;
      // Any value above zero means inverted; zero or a negative value leaves it off.
      int inv = Integer.parseInt(tokenizer.nextToken());
      if (inv > 0) {
        inverted = true;
      }
      offset = Float.parseFloat(tokenizer.nextToken());
      scale = Float.parseFloat(tokenizer.nextToken());
      String key = tokenizer.nextToken();
      keyIndex = FunctionTable.getInstance().indexOf(key);

      if (tokenizer.hasMoreTokens()) {
        int mom = Integer.parseInt(tokenizer.nextToken());
        // Momentary is only ever set here, never cleared, so a reused instance keeps an earlier
        // true.
        if (mom > 0) {
          momentary = true;
        }
      }

      success = true;
    } catch (NoSuchElementException | NumberFormatException e) {
      ErrorLog.getInstance().log("Error while parsing analogButton");
    }
    return success;
  }
}
