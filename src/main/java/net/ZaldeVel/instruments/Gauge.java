package net.ZaldeVel.instruments;

/**
 * Defines a simple interface for gauges.
 */

public interface Gauge
  {
  /**
   * A gauge holds one float reading, set and read back.
   */
  void setValue(final float value);
  float getValue();
  }
