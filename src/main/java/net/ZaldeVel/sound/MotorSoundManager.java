package net.ZaldeVel.sound;

import com.jme3.asset.AssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.audio.AudioContext;
import com.jme3.audio.AudioData.DataType;
import com.jme3.audio.AudioNode;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.ResetBroadcaster;
import net.ZaldeVel.control.ResetListener;
import net.ZaldeVel.locale.LocaleManager;
import net.ZaldeVel.nifty.ControllerBinder;
import net.ZaldeVel.nifty.ErrorLog;
import net.ZaldeVel.settings.Options;
import net.ZaldeVel.tutorial.Tutorial;

/** Singleton manager class that plays voice clips when motor, bank or rescue
    state changes.
*
*/
public final class MotorSoundManager implements ResetListener
{
  // SoundNodes that we use.
  private AudioNode clips[]=new AudioNode[7];
  // File names to use in German.
  private String clipFilesDe[]=new String[]{"motor_ein","motor_aus",
                                          "bank1","bank2","bank3",
                                          "rettung_s","rettung_e"};
  // File names to use in English.
  private String clipFilesEn[]=new String[]{"motor_on","motor_off",
                                          "bank1","bank2","bank3",
                                          "rescue_s","rescue_e"};
  // Delay in seconds before each clip is played.
  private float clipDelays[]=new float[]{0.4f,0.4f,0.4f,0.4f,0.4f,0.4f,1.5f};
  // Event to play.
  private SoundEvent pendingEvent;
  // Last played event and last played motor or bank event.
  private SoundEvent lastEvent,lastMotorEvent;
  // Mode, 0 and 4 = motor off, 1, 2, 3 = bank.
  private int lastMode;
  // When true, rescue mode is active.
  private boolean rescueActive;
  /**
   * A negative delayTimer means no clip is pending; cooldown suppresses event detection for a
   * short time after a reset.
   */
  private float delayTimer=-1.0f,cooldown;
  // Single sound manager.
  private static MotorSoundManager instance=null;
  // Volume.
  private float volume=0.01f*Options.getInstance().getCommandSoundVolume();
  /** Get single instance of sound manager.
  *
  * @return    Sound manager instance.
  */
  public static MotorSoundManager getInstance()
  {
    if (instance==null)
    instance=new MotorSoundManager();
    return instance;
  }
  // -----------------------------------------------------------------
  private MotorSoundManager()
  {
    ResetBroadcaster.getInstance().register(this);
  }
  // --------------------------------------------------------------------
  /** Set volume of clips to use (value between 0 and 1).
  *
  * @param volume
  *        Value.
  */
  final public void setVolume(float volume)
  {
    this.volume=volume;
    for(int a=0;a<clips.length;a++)
    if (clips[a]!=null)
    clips[a].setVolume(volume);
  }
  // --------------------------------------------------------------------
  final private void scheduleEvent(SoundEvent e)
  {
    // Repeating the last played event cancels the pending one, so the same clip never plays twice
    // in a row.
    if (e!=lastEvent)
    {
      pendingEvent=e;
      // The delay index comes from ordinal(), so clipDelays, both file arrays and clips must
      // follow the SoundEvent order.
      delayTimer=clipDelays[pendingEvent.ordinal()];
    }
    else
    delayTimer=-1;
  }
  // --------------------------------------------------------------------
  // Call this function repeatedly, value is time in seconds since last call.
  final public void update(float tpf)
  {
    // Nothing is tracked without a controller, so state changes made meanwhile are picked up later
    // as ordinary changes.
    if (ControllerBinder.getController()==null)
    {
      return;
    }
    //
    if (cooldown>0)
    {
      // During cooldown the current state is copied without scheduling anything, so a reset does
      // not announce itself.
      cooldown-=tpf;
      //
      lastMode=ControllerBinder.getFlightMode();
      rescueActive=Tutorial.getInstance().isRescueActive();
      return;
    };
    //
    boolean rescueState=Tutorial.getInstance().isRescueActive();
    int state=ControllerBinder.getFlightMode();
    // A rescue change takes priority; the motor mode is resynced so that it does not fire in the
    // same frame.
    if (rescueState!=rescueActive)
    {
      rescueActive=rescueState;
      if (rescueActive)
      scheduleEvent(SoundEvent.RESCUE_ON);
      else
      scheduleEvent(SoundEvent.RESCUE_OFF);
      //
      lastMode=ControllerBinder.getFlightMode();
      return;
    };
    //
    if (state!=lastMode)
    {
      // Any mode change cancels a pending clip, so only the latest state is spoken.
      delayTimer=-1;
      lastMode=state;
      //
      switch (state)
      {
        case 1:
        // After motor off, the first bank mode plays motor on rather than the bank clip.
        if (lastMotorEvent==SoundEvent.MOTOR_OFF)
        scheduleEvent(SoundEvent.MOTOR_ON);
        else
        scheduleEvent(SoundEvent.BANK_1);
        break;
        case 2:
        if (lastMotorEvent==SoundEvent.MOTOR_OFF)
        scheduleEvent(SoundEvent.MOTOR_ON);
        else
        scheduleEvent(SoundEvent.BANK_2);
        break;
        case 3:
        if (lastMotorEvent==SoundEvent.MOTOR_OFF)
        scheduleEvent(SoundEvent.MOTOR_ON);
        else
        scheduleEvent(SoundEvent.BANK_3);
        break;
        // Modes 0 and 4 both mean motor off; other mode values change lastMode but play nothing.
        case 0: case 4:
        scheduleEvent(SoundEvent.MOTOR_OFF);
        break;
      };
      //
      return;
    };
    //
    if (delayTimer>=0)
    {
      delayTimer-=tpf;
      if (delayTimer<0)
      {
        // Generate if necessary.
        if (clips[pendingEvent.ordinal()]==null)
        {
          // Clips are loaded lazily on first use, in whichever language is active at that moment;
          // a later language change does not reload cached clips.
          String files[]=clipFilesEn;
          String path=AssetHub.getVoicePath();
          if (LocaleManager.getInstance().isGerman())
          {
            path=AssetHub.getGermanVoicePath();
            files=clipFilesDe;
          };
          AssetManager assetManager=AssetHub.getAssetManager();
          assetManager.registerLocator(path,FileLocator.class);
          // A clip that can't be loaded is logged and stays silent.
          try {
            AudioNode n=new AudioNode(assetManager,files[pendingEvent.ordinal()]+
                                                   ".wav",
                                                   DataType.Buffer);
            n.setPositional(false);
            n.setLooping(false);
            n.setVolume(volume);
            clips[pendingEvent.ordinal()]=n;
          }
          catch(Exception e)
          {
            ErrorLog.getInstance().log("Voice clip "+path+files[pendingEvent.ordinal()]+".wav missing?");
          }
          assetManager.unregisterLocator(path,FileLocator.class);
        };
        // Play; without an audio renderer (no sound device, or a headless run) nothing is heard.
        if (clips[pendingEvent.ordinal()]!=null && AudioContext.getAudioRenderer()!=null)
        clips[pendingEvent.ordinal()].play();
        lastEvent=pendingEvent;
        // Ordinals 0 to 4 are the motor and bank events; rescue events do not update
        // lastMotorEvent.
        if (pendingEvent.ordinal()<=4)
        lastMotorEvent=pendingEvent;
      }
    }
  }
  // ----------------------------------------------------------------
  // Called on reset.
  @Override
  final public void reset(boolean soft)
  {
    // Starts a 0.3 s cooldown and drops any pending clip; the soft flag is ignored.
    cooldown=0.3f;
    delayTimer=-1.0f;
  }
  // ----------------------------------------------------------------
  /** Get the event announced last.
  *
  * @return    Event, null before the first.
  */
  final public SoundEvent getLastEvent()
  {
    return lastEvent;
  }
  // ----------------------------------------------------------------
  /** Get the clip of the event announced last.
  *
  * @return    Clip, null before the first event or when its file is missing.
  */
  final public AudioNode getLastClip()
  {
    return lastEvent==null?null:clips[lastEvent.ordinal()];
  }
  // ----------------------------------------------------------------
} // class
