package net.ZaldeVel.sound;

import net.ZaldeVel.units.InputUnit;

/** Controlled sound curve driven by the length of the input vector.
*
*/
public final class DistanceCurve extends ControlCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public DistanceCurve(InputUnit inputUnit,
                           boolean hasPostMultiplier,float postMultiplier)
  {
    super(inputUnit,hasPostMultiplier,postMultiplier);
    // The unit scale is set on the shared InputUnit object, so every other user of that unit is
    // affected too.
    inputUnit.setScale(0.2777778f);
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(ControlInput s)
  {
    return valueAt(s.vector.length());
  }
} // class
