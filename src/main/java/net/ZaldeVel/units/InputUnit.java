package net.ZaldeVel.units;

/** Unit of the input limits a curve is given in: its scale turns them into the unit of the value
    the curve reads (0.017453292 for degrees to radians, 0.2777778 for km/h to m/s, 1 when both
    are the same).
*
*/
public final class InputUnit
{
  // Factor from the given unit to the unit of the input.
  private float scale=1.0f;
  // ------------------------------------------------------------------
  final public void setScale(float scale)
  {
    // Any float is taken, including zero and negatives; until this is called the factor stays 1,
    // meaning the same unit.
    this.scale=scale;
  }
  // ------------------------------------------------------------------
  final public float getScale()
  {
    return scale;
  }
} // class
