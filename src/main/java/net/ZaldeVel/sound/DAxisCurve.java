package net.ZaldeVel.sound;

import net.ZaldeVel.units.InputUnit;

/** Pitch and volume curve, driven by the D axis.
*
*/
public final class DAxisCurve extends SoundCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public DAxisCurve(InputUnit inputUnit,
                           boolean hasMinMultiplier,float minMultiplier,
                           boolean hasMaxMultiplier,float maxMultiplier,
                           float minInput,
                           boolean hasMinInput,float maxInput,
                           float maxInput2,
                           int mode,
                           boolean pitchCurve)
  {
    super(inputUnit,hasMinMultiplier,minMultiplier,hasMaxMultiplier,
          maxMultiplier,minInput,hasMinInput,maxInput,maxInput2,
          mode,pitchCurve);
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(CurveInput s)
  {
    // The D axis drives the curve; axisC is passed as the third argument, as in the sibling
    // curves.
    return valueAt(s.reference,s.axisD,s.axisC);
  }
} // class
