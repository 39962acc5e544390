package net.ZaldeVel.sound;

/** Events to play.
*
*/
public enum SoundEvent
{
  /**
   * The order of these values must match the clip arrays in MotorSoundManager, which index them by
   * ordinal.
   */
  MOTOR_ON,
  MOTOR_OFF,
  BANK_1,
  BANK_2,
  BANK_3,
  RESCUE_ON,
  RESCUE_OFF
}
