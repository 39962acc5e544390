package net.ZaldeVel.sound;

import com.jme3.math.Vector3f;

/** State that drives the curves of a ControlledSound.
*
*/
public final class ControlInput
{
  // Deflection of the sound's control axis, 0 to 1.
  public float axisValue;
  // The control axis as it is, -1 to 1.
  public float directValue;
  // Velocity in the aircraft's own axes (x left, y up, z forward), m/s.
  public Vector3f vector=new Vector3f();
} // class
