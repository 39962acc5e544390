package net.ZaldeVel.instruments;

import com.jme3.asset.AssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.effect.Effect;
import net.ZaldeVel.view.UiScale;

import org.openmali.FastMath;

/**
 * Uses the same background and ball as SlipIndicator. Here the ball moves right for positive
 * angles instead of left.
 */
public final class TurnIndicator extends Instrument
  {
  private AssetManager assetManager;
  private Geometry ball;
  
  public TurnIndicator(final UiScale us,final Effect effect)
    {// create instrument
    super(us.getApp(),250,50,us.getSlotJ(),effect,true);
    
    spacing = 0.3f;
    assetManager = us.getApp().getAssetManager();

    // material for the background of the turn-indicator
    Material gaugeMat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    
    // register the asset path
    app.getAssetManager().registerLocator(AssetHub.getAssetPath(), FileLocator.class);    
    // Textures must load while the asset path locator is registered. It is removed again once both
    // are loaded.
    gaugeMat.setTexture("ColorMap", assetManager.loadTexture("slipindicator2.png"));  
    gaugeMat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    
    Geometry gauge = new Geometry("stalldisplay", new Quad(250,50));
    gauge.setMaterial(gaugeMat);     
    
    // material for the slip-ball
    Material mBall = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md"); 
    mBall.setTexture("ColorMap", assetManager.loadTexture("slipindicatorkugel2.png"));  
    mBall.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    
    // load ball
    ball = new Geometry("bar", new Strip(50,50));
    ball.setMaterial(mBall);     
    ball.setLocalTranslation(25,25,0);
     
    // get rid of textures
    app.getAssetManager().unregisterLocator(AssetHub.getAssetPath(), FileLocator.class);
    app.getAssetManager().clearCache();
    
    // attach 
    root.attachChild(gauge);
    root.attachChild(ball);
    layout();
    }
  
  /*
   Moves the ball by the angle of the acceleration vector; with rateOneType
   the angle is amplified and clamped instead of wrapped.
  */
  public final void updateTurn(final float xAccel,
                               final float zAccel,
                               final boolean rateOneType)
    {// show current turn-rate
    
    // get turn-rate
    float rawValue,turnWish;
    
    // A vector shorter than 0.01 leaves the ball centred.
    if (xAccel*xAccel+zAccel*zAccel < 0.0001)
      turnWish=0;
    else
      {
      // calc wish-value
      rawValue =  FastMath.atan2(zAccel,xAccel);
      
      // With rateOneType the angle is multiplied by five and clamped, not wrapped. Full deflection
      // is reached at a raw angle of pi/10, and raw 0.2 rad moves the ball as far as 1.0 rad.
      if (rateOneType)
        {
        // amplify the angle
        turnWish = 5f*rawValue;
        
        // limit 90 degrees
        if (turnWish > 1.5707964f) // pi/2
          turnWish = 1.5707964f;

        if (turnWish < -1.5707964f) // -pi/2
          turnWish = -1.5707964f;
        }
      else
        {
        // Without rateOneType the angle is folded by pi, so a reversed vector gives the same
        // reading.
        turnWish=rawValue; 
      
        // wrap the angle into the range -pi/2 .. pi/2
        if (turnWish > 1.5707964f) // pi/2
          turnWish = turnWish-3.1415927f; // pi
    
        if (turnWish < -1.5707964f) // -pi/2
          turnWish = turnWish+3.1415927f; // pi                     
        }      
      }
    
    // 0.31830987 is 1/pi. The result runs from 25 at -pi/2 through 125 at the centre to 225 at
    // pi/2.
    turnWish = 250/2f+(200*turnWish*0.31830987f);

    // move the ball from the center
    ball.setLocalTranslation(turnWish,25, 0);
    } // end updateTurn

  } // end class
