package net.ZaldeVel.sound;

import com.jme3.math.FastMath;

import net.ZaldeVel.units.InputUnit;

/** Pitch and volume curve driven by an angle computed with arc cosine.
*
*/
public final class AcosCurve extends SoundCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public AcosCurve(InputUnit inputUnit,
                           boolean hasMinMultiplier,float minMultiplier,
                           boolean hasMaxMultiplier,float maxMultiplier,
                           float minInput,
                           boolean hasMinInput,float maxInput,
                           float maxInput2,
                           int mode,
                           boolean pitchCurve)
  {
    super(inputUnit,hasMinMultiplier,minMultiplier,hasMaxMultiplier,
          maxMultiplier,minInput,hasMinInput,maxInput,maxInput2,mode,pitchCurve);
    // pi/180, the factor for degrees to radians; it is set on the shared inputUnit.
    inputUnit.setScale(FastMath.DEG_TO_RAD);
  }
  // --------------------------------------------------------------------
  @Override
  final public float evaluate(CurveInput s)
  {
    // The angle runs from 0 to pi: cosine 0.5 gives about 1.047 rad, -0.5 about 2.094 rad.
    float angle=FastMath.acos(s.cosAngle);
    return valueAt(s.reference,angle,s.axisC);
  }
} // class
