package net.ZaldeVel.sound;

import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;

import org.lwjgl.openal.AL11;

import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.sky.SkyVisibility;

/**
 * Singleton driver class that controls jMonkey audio renderer.
 *
 */
public final class SoundDriver
{
  // Position of listener.
  private Vector3f position=new Vector3f();
  // Rotation of listener.
  private Quaternion rotation=new Quaternion();
  // Reference to application.
  private GuiHost app=null;
  // Singleton instance.
  private static SoundDriver instance;
  // Gain used for muting.
  private float muteGain=1.0f;
  // Gain used for enabling or disabling.
  private float enabledGain=1.0f;
  // Scale, from 0 to 1.
  private float scale=1.0f;
  /** Get instance.
  *
  * @return    Instance.
  */
  public static SoundDriver getInstance()
  {
    // Lazy singleton without synchronization. If the constructor throws, null is returned and the
    // next call tries again.
    if (instance==null)
    {
      try {
           instance=new SoundDriver();
          }
      catch(Exception e)
      {
        ErrorLog.getInstance().log("SoundDriver could not initialized");
        return null;
      };
    }
    return instance;
  }
  /** Attach driver to application and set up the listener.
  *
  * @param app
  *        Reference to main application.
  */
  public final void attach(GuiHost app)
  {
    this.app=app;
    //
    if (this.app.getListener()!=null)
    {
      // The listener starts at eye height on the Y axis with identity rotation, full volume and
      // zero velocity.
      position.set(0,SkyVisibility.getEyeHeight(),0);
      this.app.getListener().setLocation(position);
      this.app.getListener().setVolume(1);
      //
      rotation.fromRotationMatrix(1,0,0,
                                  0,1,0,
                                  0,0,1);
      this.app.getListener().setRotation(rotation);
      //
      position.set(0,0,0);
      this.app.getListener().setVelocity(position);
    }
  }
  // ------------------------------------------------------------------------
  // Private constructor to be used from getInstance.
  private SoundDriver()
  {
  }
  // ------------------------------------------------------------------------
  /** Set position of listener.
  *
  * @param coords
  *        Coordinates (x,y,z) to be used.
  */
  final public void setPosition(float[] coords)
  {
    // coords must hold at least three values. attach must have run first, because app is
    // dereferenced without a check.
    position.set(coords[0],coords[1],coords[2]);
    app.getListener().setLocation(position);
  }
  // ---------------------------------------------------------------------------
  /** Set rotation of listener, using quaternion.
  *
  * @param quaternion
  *        Quaternion to be used.
  */
  final public void setRotation(Quaternion quaternion)
  {
    app.getListener().setRotation(quaternion);
  }
  // ---------------------------------------------------------------------------
  /** Set scale for all values, a number between 0 and 1 should be used.
  *
  * @param scale
  *        Value, between 0 and 1.
  */
  final public void setScale(float scale)
  {
    // The value is not clamped; SoundClip and its subclasses multiply every clip volume by it.
    this.scale = scale;
  }
  // ----------------------------------------------------------------------------
  final public float getScale()
  {
    return scale;
  }
  // ----------------------------------------------------------------------------
  /** Get muting state.
  *
  * @return   True if muted.
  */
  final public boolean isMuted()
  {
    // Muted means muteGain is at most 0; setMuted only ever sets it to 0 or 1.
    if (muteGain<=0)
    return true;
    return false;
  }
  /** Mute or unmute sound.
  *
  * @param b
  *        Set to <B>true</B> to mute sound, use <B>false</B> to restore.
  */
  final public void setMuted(boolean b)
  {
    // The listener volume is the product of the mute and enabled gains, so either one alone can
    // silence all sound.
    if (b)
    muteGain=0;
    else
    muteGain=1;
    //
    if (app!=null)
    if (app.getListener()!=null)
    app.getListener().setVolume(muteGain*enabledGain);
  }
  /** Turn off gain to all sounds.
  *
  * @param b
  *        If this parameter is true sound is played normally.
  */
  final public void setEnabled(boolean b)
  {
    if (b)
    enabledGain=1;
    else
    enabledGain=0;
    //
    if (app!=null)
    if (app.getListener()!=null)
    app.getListener().setVolume(muteGain*enabledGain);
  }
  // ---------------------------------------------------------------------------
  /** Toggle audio gain.
  *
  * @return   Returns true if sound is enabled.
  */
  final public boolean toggle()
  {
    // Flips enabledGain between 0 and 1. This assumes it was exactly 0 or 1 before; setEnabled
    // guarantees that.
    enabledGain=1.0f-enabledGain;
    //
    if (app!=null)
    if (app.getListener()!=null)
    app.getListener().setVolume(muteGain*enabledGain);
    //
    if (enabledGain>0.5)
    return true;
    return false;
  }
  // ---------------------------------------------------------------------------
  /** Get enabled state.
  *
  * @return   True if sound is enabled.
  */
  final public boolean isEnabled()
  {
    return enabledGain>0.5f;
  }
  // ---------------------------------------------------------------------------
  /** Set the speed of sound OpenAL computes the Doppler shift with (the Doppler factor of the
      options).
  *
  * @param speed
  *        Speed of sound, m/s.
  */
  final public void setSpeedOfSound(float speed)
  {
    speedOfSound=speed;
    if (app!=null)
    if (app.getAudioRenderer()!=null)
    AL11.alSpeedOfSound(speed);
  }
  // ---------------------------------------------------------------------------
  final public float getSpeedOfSound()
  {
    return speedOfSound;
  }
  // ---------------------------------------------------------------------------
  // Speed of sound, m/s.
  private float speedOfSound=343.3f;
} // class
