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
 * A ball slides horizontally across a 250x50 background to show the direction of the acceleration
 * vector.
 */
public final class SlipIndicator extends Instrument
  {
  private AssetManager assetManager;
  private Geometry ball;
  
  public SlipIndicator(final UiScale us,final Effect effect)
    {// create instrument
    super(us.getApp(),250,50,us.getSlotK(),effect,true);
    
    spacing = 0.3f;
    
    assetManager = us.getApp().getAssetManager();
    
    // material for the background of the slip-indicator
    Material gaugeMat = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    
    // load background 
    app.getAssetManager().registerLocator(AssetHub.getAssetPath(), FileLocator.class); 
    // Textures must load while the asset path locator is registered. It is removed again, and the
    // cache cleared, once both materials hold their textures.
    gaugeMat.setTexture("ColorMap", assetManager.loadTexture("slipindicator2.png"));  
    gaugeMat.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    
    Geometry gauge = new Geometry("stalldisplay", new Quad(250,50));
    gauge.setMaterial(gaugeMat);     
    
    // material for the slip-ball
    Material mBall = new Material(this.assetManager, "Common/MatDefs/Misc/Unshaded.j3md"); 
    mBall.setTexture("ColorMap", this.assetManager.loadTexture("slipindicatorkugel2.png"));  
    mBall.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    
    // load "ball"
    ball = new Geometry("bar", new Strip(50,50));
    ball.setMaterial(mBall);     
    ball.setLocalTranslation(25,25,0);
     
    // get rid of textures
    app.getAssetManager().unregisterLocator(AssetHub.getAssetPath(), FileLocator.class);
    app.getAssetManager().clearCache();
      
    // attach 
    root.attachChild(gauge);
    root.attachChild(ball);
    
    // done
    layout();
    } // end constructor
  
  public final void updateSlip(final float xAccel,final float yAccel)
    {// update slip-display

    // the angle of the acceleration vector is calculated with atan2 
    float rawValue,angle;
    
    // check angle - done by comparing the squared vector-length (faster)
    if (xAccel*xAccel+yAccel*yAccel<0.0001)
      angle=0;
    else 
      {
      // atan2(x, y) measures from the y axis. A vector shorter than 0.01 (squared below 0.0001)
      // leaves the ball centred.
      rawValue =  FastMath.atan2(xAccel,yAccel);
      
      // wrap the angle into the range -pi/2 .. pi/2
      if (rawValue > 1.5707964f) // pi/2
        rawValue = rawValue-3.1415927f; // pi
    
      // Folding by pi maps a reversed vector onto the same reading, for example 2.0 rad becomes
      // about -1.14. The ball x is then 125 - 200*angle/pi (0.31830987 is 1/pi), ranging from 225
      // at -pi/2 to 25 at pi/2.
      if (rawValue < -1.5707964f) // -pi/2
        rawValue = rawValue+3.1415927f; // pi    
      
      // rawValue is in rad
      angle = rawValue;
      }
    
    // move the ball from the center
    ball.setLocalTranslation(250/2f-(200*angle*0.31830987f),25, 0);
    }
  } // end class
