package net.ZaldeVel.control;

/** Pair of time stamps.
*
*/
public final class TimeStamps
{
  // Start time.
  long startNanos=0;
  // End time.
  long endNanos=0;
  // -----------------------------------------------------------------------
}
