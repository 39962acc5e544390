package net.ZaldeVel.sound;

import com.jme3.math.FastMath;

import net.ZaldeVel.units.InputUnit;

/** Controlled sound curve driven by the length of the Y and Z components of
    the input vector.
*
*/
public final class YzSpeedCurve extends ControlCurve
{
  /** Constructor.
  *
  * @param inputUnit
  *        Units of input value, <U>must</U> be valid.
  */
  public YzSpeedCurve(InputUnit inputUnit,
                      boolean hasPostMultiplier,float postMultiplier)
  {
    super(inputUnit,hasPostMultiplier,postMultiplier);
  }
  // ------------------------------------------------------------------
  @Override
  final public float evaluate(ControlInput s)
  {
    float y=s.vector.getY();
    float z=s.vector.getZ();
    // Length in the Y-Z plane; for y=3 and z=4 the input is 5. The X component is ignored.
    return valueAt(FastMath.sqrt(y*y+z*z));
  }
} // class
