package net.ZaldeVel.sound;

import com.jme3.math.FastMath;

import net.ZaldeVel.units.InputUnit;

/** Controlled sound curve driven by the absolute X component of the input
    vector.
*
*/
public final class XSpeedCurve extends ControlCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public XSpeedCurve(InputUnit inputUnit,
                      boolean hasPostMultiplier,float postMultiplier)
  {
    super(inputUnit,hasPostMultiplier,postMultiplier);
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(ControlInput s)
  {
    float x=s.vector.getX();
    // sqrt(x*x) is the absolute value of x, so -3 and 3 both give 3; the sign of the X component
    // is dropped.
    return valueAt(FastMath.sqrt(x*x));
  }
} // class
