package net.ZaldeVel.sound;

import net.ZaldeVel.settings.Options;

/** Singleton that applies the sound options through SoundDriver: sound on or off, the helicopter
    sound's volume as the scale of every clip, the Doppler factor as the speed of sound, and the
    command sound's volume as that of the voice announcements.
*
*/
public final class SoundSystem
{
  // Singleton instance.
  private static SoundSystem instance;
  /** Get instance.
  *
  * @return    Instance.
  */
  public static SoundSystem getInstance()
  {
    // Made lazily on first use.
    if (instance==null)
    instance=new SoundSystem();
    return instance;
  }
  // ------------------------------------------------------------------------
  private SoundSystem()
  {
  }
  // ------------------------------------------------------------------------
  /** Apply the sound options as they are stored.
  *
  */
  final public void refresh()
  {
    Options options=Options.getInstance();
    SoundDriver driver=SoundDriver.getInstance();
    driver.setEnabled(options.isSoundEnabled());
    // The volume option is a percentage: 80 gives a scale of 0.8.
    driver.setScale(0.01f*options.getSoundVolume());
    driver.setSpeedOfSound(options.getDopplerFactor());
    // Command sound off means volume 0; otherwise a percentage, so 50 gives 0.5.
    MotorSoundManager.getInstance().setVolume(options.isCommandSoundEnabled()?0.01f*options.getCommandSoundVolume():0);
  }
} // class
