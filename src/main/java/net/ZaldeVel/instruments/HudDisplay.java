/*
 * Builds a 900x550 head-up display overlay and moves its parts on each update. The constructor
 * stacks a transparent frame at z=100 over three scrolling texture strips (flight mode, right
 * scale and left scale), four numeric dials and an artificial horizon. It loads all textures while
 * the asset path is registered and unregisters it afterwards. update turns heading, airspeed,
 * altitude, vertical speed, roll, pitch and flight mode into dial readings, shiftY texture offsets
 * and transforms of the horizon parts. Only the materials and geometries kept in fields are
 * changed later; every other part is attached once and left as built.
 */
package net.ZaldeVel.instruments;

import com.jme3.asset.AssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.VertexBuffer;
import com.jme3.scene.shape.Quad;
import com.jme3.texture.Texture;
import com.jme3.util.BufferUtils;

import java.nio.FloatBuffer;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.effect.Effect;
import net.ZaldeVel.settings.HudSettings;
import net.ZaldeVel.view.UiScale;

public final class HudDisplay extends Instrument
  {
  private AssetManager assetManager;
  
  // flight mode-selector
  private Material modeMaterial;
  
  private Material heightMaterial;
  private Material speedMaterial;
  
  private Dial airspeedDial, altitudeDial, headingDial, vsiDial;
  
  // artificial horizon
  private Geometry horizonGeometry;
  /**
   * Parent of both horizon parts: rotating it applies roll, and the line inside it is then shifted
   * for pitch along the rolled axis.
   */
  private Node horizonNode;
  
  private Geometry horizonLine;
  
  private Quaternion rotation = new Quaternion();  
  private float scrollPos = 0; // scroll-position for the scrolling textures
  
  /**
   * Create new HUD-display.
   */
  public HudDisplay(final UiScale us,final Effect effect)
    {
    super(us.getApp(),900,550,us.getSlotB(),effect,true);
    
    assetManager = us.getApp().getAssetManager();
    spacing = 0.08f;
    zoom = 1.3f;
    
    // setup transparent overlay
    app.getAssetManager().registerLocator(AssetHub.getAssetPath(), FileLocator.class); 
    Material mScale = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
    app.getAssetManager().registerLocator(AssetHub.getAssetPath(), FileLocator.class); 
    mScale.setTexture("ColorMap", assetManager.loadTexture("simplehud.png"));   
    mScale.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

    Geometry messer = new Geometry("huddisplay", new Quad(900,550));
    messer.setMaterial(mScale);    
    // z=100 places the frame ahead of the strips, dials and horizon, which all sit at z=0.
    messer.setLocalTranslation(0,0,100);
    root.attachChild(messer);
    
    // create the scrolling selector :: flight-mode-selector
    // create material for the label-holder
    modeMaterial = new Material(assetManager,"UnshadedScroll.j3md");
    modeMaterial.setFloat("shiftX",0);
    modeMaterial.setFloat("shiftY",0);
    
    // load texture and assign it to the material
    Texture tex = assetManager.loadTexture("flightmode.png");
    modeMaterial.setTexture("ColorMap",tex);
    modeMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    modeMaterial.getAdditionalRenderState().setDepthTest(true);

    // create object
    Geometry g = new Geometry("mode",new Quad(200,50));
    float s = 1;
    float t = 1/8f;
    // Texture coordinates span the full width but only 1/8 of the height, so the 200x50 quad shows
    // one eighth of flightmode.png, and shiftY picks which part.
    FloatBuffer fbuf = BufferUtils.createFloatBuffer(new float[]{0,0, s,0, s,t, 0,t});
    g.getMesh().getBuffer(VertexBuffer.Type.TexCoord).updateData(fbuf);
    g.setMaterial(modeMaterial);
    // set position
    g.setLocalTranslation(700,0,0);  
    root.attachChild(g);
    
    // height scroll-bar
    heightMaterial = new Material(assetManager,"UnshadedScroll.j3md");
    heightMaterial.setFloat("shiftX",0);
    heightMaterial.setFloat("shiftY",0);
    
    // load texture and assign it to the material
    tex = assetManager.loadTexture("right200.png");
    heightMaterial.setTexture("ColorMap",tex);
    heightMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    heightMaterial.getAdditionalRenderState().setDepthTest(true);

    // create object
    g = new Geometry("height",new Quad(100,400));
    s = 1;
    // Only a quarter of the scale texture fits in the 100x400 strip; shiftY scrolls the rest of it
    // through.
    t = 1/4f;
    fbuf = BufferUtils.createFloatBuffer(new float[]{0,0, s,0, s,t, 0,t});
    g.getMesh().getBuffer(VertexBuffer.Type.TexCoord).updateData(fbuf);
    g.setMaterial(heightMaterial);
    
    // set position
    g.setLocalTranslation(900-100,75,0);  
    root.attachChild(g);
    
    // speed scroll-bar
    // create material for the label-holder
    speedMaterial = new Material(assetManager,"UnshadedScroll.j3md");
    speedMaterial.setFloat("shiftX",0);
    speedMaterial.setFloat("shiftY",0);
    
    // load texture and assign it to the material
    tex = assetManager.loadTexture("left200.png");
    speedMaterial.setTexture("ColorMap",tex);
    speedMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);

    // create object
    g = new Geometry("speed",new Quad(100,400));
    s = 1;
    t = 1/4f;
    fbuf = BufferUtils.createFloatBuffer(new float[]{0,0, s,0, s,t, 0,t});
    g.getMesh().getBuffer(VertexBuffer.Type.TexCoord).updateData(fbuf);
    g.setMaterial(speedMaterial);
    
    // set position
    g.setLocalTranslation(0,75,0);  
    root.attachChild(g);

    airspeedDial = new Dial(120,4,false,true,this.assetManager);
    Node airspeed= airspeedDial.getNode();
    airspeed.setLocalTranslation(900-120,250,0);
    root.attachChild(airspeed);
    
    altitudeDial = new Dial(120,4,false,true,this.assetManager);
    Node altitude = altitudeDial.getNode();
    altitude.setLocalTranslation(0,250,0);
    root.attachChild(altitude);

    // north-heading
    headingDial = new Dial(100,3,true,true,this.assetManager);
    Node heading = headingDial.getNode();
    heading.setLocalTranslation(400,500,0);
    root.attachChild(heading);
    
    vsiDial = new Dial(120,4,false,true,this.assetManager);
    Node vsi = vsiDial.getNode();
    vsi.setLocalTranslation(0,0,0);
    root.attachChild(vsi);

    Material matHorizon = new Material(this.assetManager, "Common/MatDefs/Misc/Unshaded.j3md");  
    // The file name includes the current theme, so each theme needs its own horiz and horizLine
    // image.
    matHorizon.setTexture("ColorMap", this.assetManager.loadTexture("horiz"+HudSettings.getInstance().getTheme()+".png"));  
    matHorizon.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    
    // attach strip
    horizonGeometry = new Geometry("horiz", new Strip(150,420));
    horizonGeometry.setMaterial(matHorizon);     
    
    horizonNode = new Node();  
    horizonNode.attachChild(horizonGeometry);
    // The node origin is the overlay center (450,275), so roll turns the horizon about the middle
    // of the display.
    horizonNode.setLocalTranslation(450,275,0);
    root.attachChild(horizonNode);
    
    Material matHorizonLine = new Material(assetManager,"Common/MatDefs/Misc/Unshaded.j3md");    
    matHorizonLine.setTexture("ColorMap",assetManager.loadTexture("horizLine"+HudSettings.getInstance().getTheme()+".png"));
    matHorizonLine.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
    
    // artificial horizon - rotatable part
    horizonLine = new Geometry("horizLine",new Strip(500,10));
    horizonLine.setMaterial(matHorizonLine);
    horizonNode.attachChild(horizonLine);
    
    // Every texture load above must happen before the locator is removed here.
    app.getAssetManager().unregisterLocator(AssetHub.getAssetPath(), FileLocator.class);
    
    // clear cached assets
    app.getAssetManager().clearCache();    
      
    layout();
    } // end constructor
  
  public final void update(final float heading, // heading in rad
                           final float airspeed,
                           final float altitude,
                           final float roll, // roll in rad
                           final float pitch,
                           final float verticalSpeed,
                           final int flightMode) // flightmode to display
    {// setup values
    float p = heading;
    // Negative headings are wrapped into 0..2pi and then turned into degrees.
    // For example, -pi/2 reads 270.
    if (p < 0) p+=FastMath.TWO_PI;
    
    // Rounding happens after conversion to degrees, so a heading just below 2π, such as 359.7
    // degrees, reads 360 rather than 0.
    headingDial.setReading(Math.round(p*FastMath.RAD_TO_DEG));
    p=airspeed;
    
    // setup the vertical scroll-bars
     
    // calc the shift-position of the texture
    scrollPos = p/320.0f + 0.203125f;
    // shiftY starts at 0.203125 for zero and grows by 0.1 for every 32 units; airspeed 64 gives
    // 0.403125. Airspeed drives the right-hand strip and airspeedDial.
    heightMaterial.setFloat("shiftY", scrollPos);
    airspeedDial.setReading(Math.round(p));

    
    p=altitude;
    // Altitude uses the same mapping on the left-hand strip; 160 gives 0.703125.
    scrollPos = p/320.0f + 0.203125f;
    speedMaterial.setFloat("shiftY", scrollPos);

    altitudeDial.setReading(Math.round(p));
    vsiDial.setReading(Math.round(verticalSpeed));
    
    // The whole horizon node turns by the roll angle about Z, in radians.
    rotation.fromAngleNormalAxis(roll , Vector3f.UNIT_Z);
    
    // roll
    horizonNode.setLocalRotation(rotation);
    
    // limit pitch-line to the range -300 .. 300
    p=  286.47916f*pitch;
    
    // Pitch 0.5 rad gives about 143.2; the limit of 300 is reached above about 1.047 rad, which
    // keeps the line within 300 units of the horizon center.
    if (p>300)
      p=300;
    
    if (p<-300)
      p=-300;
      
    // The offset is in the node's local Y, so the pitch shift follows the rolled axis.
    horizonLine.setLocalTranslation(0,p,0);
    
  
    // select position-line
    scrollPos = 0.333333f - 0.11111f*flightMode;
    
    // flightMode 0 gives 0.333333, 1 gives 0.222223 and 3 gives about 0.0; each mode step moves
    // the texture by 0.11111.
    modeMaterial.setFloat("shiftY", scrollPos);
    }
  } //  end class
