package net.ZaldeVel.sound;

import net.ZaldeVel.units.InputUnit;

/** Controlled sound curve driven by the direct value of the input.
*
*/
public final class DirectAxisCurve extends ControlCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public DirectAxisCurve(InputUnit inputUnit,
                          boolean hasPostMultiplier,float postMultiplier)
  {
    super(inputUnit,hasPostMultiplier,postMultiplier);
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(ControlInput s)
  {
    // Passes the raw direct value to the curve unchanged, so negative inputs reach valueAt as they
    // are.
    return valueAt(s.directValue);
  }
} // class
