package net.ZaldeVel.sound;

import com.jme3.math.Vector3f;

/** State of the aircraft that drives the curves of a SoundEmitter.
*
*/
public final class CurveInput
{
  // Rotor (or motor) speed relative to its head speed at bank 3: 0 stopped, 1 at full speed.
  public float reference;
  // Cosine of the angle between the rotor axis (the aircraft's up) and the line to the listener.
  public float cosAngle;
  // Tilt of the aircraft from level, rad.
  public float angle;
  /**
   * Control axes, -1 to 1: B nick (elevator), C pitch (collective, or a plane's thrust), D yaw
   * (rudder), E roll (aileron); F is the motor's throttle, 0 to 1: the rotor speed its flight mode
   * holds, 0 with the motor off.
   */
  public float axisB,axisC,axisD,axisE,axisF;
  // Acceleration felt, in g: 1 at rest.
  public float gForce;
  // Velocity in the world and in the aircraft's own axes (x left, y up, z forward), m/s.
  public Vector3f velocity=new Vector3f(),localVelocity=new Vector3f();
} // class
