package net.ZaldeVel.sound;

import net.ZaldeVel.units.InputUnit;

/** Pitch and volume curve, driven by the C axis.
*
*/
public final class AxisPairCurve extends SoundCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public AxisPairCurve(InputUnit inputUnit,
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
    // axisC is passed as both the driving input and the third argument, so one axis feeds both
    // roles.
    return valueAt(s.reference,
             s.axisC,
             s.axisC);
  }
} // class
