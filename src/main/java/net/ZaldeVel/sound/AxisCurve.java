package net.ZaldeVel.sound;

import net.ZaldeVel.units.InputUnit;

/** Controlled sound curve using current axis value directly.
*
*/
public final class AxisCurve extends ControlCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public AxisCurve(InputUnit inputUnit,
                           boolean hasPostMultiplier,float postMultiplier)
  {
    super(inputUnit,hasPostMultiplier,postMultiplier);
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(ControlInput s)
  {
    // The axis value is passed through unchanged.
    return valueAt(s.axisValue);
  }
}
