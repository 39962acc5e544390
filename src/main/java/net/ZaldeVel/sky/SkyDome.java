package net.ZaldeVel.sky;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.TextureKey;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.asset.plugins.UrlLocator;
import com.jme3.light.DirectionalLight;
import com.jme3.light.Light;
import com.jme3.material.Material;
import com.jme3.material.RenderState;
import com.jme3.math.ColorRGBA;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.VertexBuffer;
import com.jme3.shader.VarType;
import com.jme3.texture.Texture;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.loading.ProgressListener;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.objects.NamedObject;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.settings.SettingsFile;
import net.ZaldeVel.util.ErrorHandler;
import net.ZaldeVel.util.TriangleMath;
import net.ZaldeVel.world.model.Label;
import net.ZaldeVel.world.model.SkyModel;
import net.ZaldeVel.world.provider.SkyProvider;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Sky node holding the sky box, the lights, the start positions and the
 * topology triangles of a sky.
 */
public final class SkyDome extends Node {

	// Air density
	public static float airDensity;
	
	// Gravitational acceleration
	public static float gravity;
	
  /**
   * Settings file of the Sky
   */
  private SettingsFile settings;

	/**
	 * Main Light objects of the Sky
	 */
	private Light[] lights;
  
	/**
	 * Color of the ambient lights
	 */
	private float[] ambientColor = { 1.0f, 1.0f, 1.0f };
	
	/**
	 * Color of the diffuse light
	 */
	private float[] diffuseColor = { 1.0f, 1.0f, 1.0f };

	/**
	 * Scale of the brightness values
	 */
	private float brightnessScale;
	
	/**
	 * Base path of the Sky
	 */
	private String basePath;
	
	/**
	 * File name of the Sky
	 */
	private String fileName;
	
  /**
   * Current Sun direction vector
   */
  private Vector3f sunDirection;
  
  /**
   * Glow strength of the sky
   */
  private float glowStrength;
  
  /**
   * Angular radius of the glow circle
   */
  private float glowRadius;
  
  /**
   * Indicates if glow is rendered at all
   */
  private boolean glowEnabled;
  
  /**
   * Name of the sky model
   */
  private String name = "";
  
  /**
   * List of positions for this Sky
   */
  private HashMap positions;

  /**
   * List of plane positions for this Sky
   */
  private HashMap planePositions;
  
  /**
   * List of presets for this Sky
   */
  private HashMap presets;
  
  /**
   * Sky box face textures
   */
  private Texture textureXPlus = null;

  private Texture textureXMinus = null;
  
  private Texture textureZPlus = null;

  private Texture textureZMinus = null;

  private Texture textureYPlus = null;

  private Texture textureYMinus = null;

  /**
   * Current GUI host
   */
  private GuiHost viewer;
  
  /**
   * Material of the X plus texture
   */
  private Material materialXPlus = null;

  /**
   * Material of the X minus texture
   */
  private Material materialXMinus = null;

  /**
   * Material of the Z plus texture
   */
  private Material materialZPlus = null;

  /**
   * Material of the Z minus texture
   */
  private Material materialZMinus = null;

  /**
   * Material of the Y plus texture
   */
  private Material materialYPlus = null;

  /**
   * Material of the Y minus texture
   */
  private Material materialYMinus = null;

  /**
   * Material of the transparent X plus texture
   */
  private Material transparentXPlus = null;

  /**
   * Material of the transparent X minus texture
   */
  private Material transparentXMinus = null;

  /**
   * Material of the transparent Z plus texture
   */
  private Material transparentZPlus = null;

  /**
   * Material of the transparent Z minus texture
   */
  private Material transparentZMinus = null;
  
  /**
   * Material of the transparent Y plus texture
   */
  private Material transparentYPlus = null;

  /**
   * Material of the transparent Y minus texture
   */
  private Material transparentYMinus = null;

  /**
   * Material of the topology mesh
   */
  private Material topoMaterial = null;
  
  /**
   * Node that holds attached spatials and the topology geometry of the Sky
   */
  private Node spatialNode = null;
  
  /**
   * Root node of the Sky
   */
  private Node skyRoot = null;
  
  /**
   * Separate sky cube node
   */
  private Node skyCube = null;
  
  /**
   * Indicates if the skyCube has any faces
   */
  private boolean hasSkyCube = false;
  
  /**
   * Add-on sky Model that can be fitted for the Sky
   */
  private SkyModel skyModel;
  
  /**
   * List of labels of the Sky
   */
  private Vector labels;
  
  /**
   * List of triangles that define the positions and heights of certain objects
   */
  private Vector triangles;
  
  /**
   * List of objects that are placed in the Sky
   */
  private Vector objects;
  
  /**
   * Names of the objects
   */
  private Vector objectNames;
  
  /**
   * Currently used texture quality
   */
  private int textureResolution = -1;

  /**
   * Provider of this Sky
   */
  private SkyProvider provider;
  
  /**
   * Factor for the minimum triangle size
   */
  private float triangleSizeFactor;
  
  /**
   * Brightness, glow level and light direction
   */
  private int intensity;
  private float glowLevel;
  private com.jme3.math.Vector3f lightDirection;

  private static float[] vertexOffsets = {
	  0, -1, -1,
	  0,  1, -1,
	  0,  1,  1,
	  0, -1,  1,
	  
	  -1,  0, -1,
	  -1,  0,  1,
	   1,  0, -1,
	   1,  0,  1,

	  -1, -1,  0,
	  -1,  1,  0,
	   1, -1,  0, 
	   1,  1,  0
  };
  private static float[] vertexNormals = {
		  1, 0, 0,
		  1, 0, 0,
		  1, 0, 0,
		  1, 0, 0,
		  
		  0, 1, 0,
		  0, 1, 0,
		  0, 1, 0,
		  0, 1, 0,
		  
		  0, 0, 1,
		  0, 0, 1,
		  0, 0, 1,
		  0, 0, 1
  };

	/**
	 * Changes the Sky brightness by the given amount
	 */
	public final int adjustBrightness(int adjustValue) {
		
		// The result is clamped through setBrightness, so repeated adjustments stop at 0 and 120.
		return setBrightness(intensity + adjustValue);
	}
  
  /**
   * Constructor
   *
   * @param basePath String The path the Sky resides in
   * @param fileName String The file name of the Sky
   */
  public SkyDome(final String basePath, String fileName, final GuiHost viewer,
  		final SettingsFile settings) {
  	
  	this.settings = settings;
  	
    this.basePath = basePath;
    this.fileName = fileName;

    skyModel = null;
    labels = new Vector();
    objects = new Vector();
    objectNames = new Vector();
    triangles = new Vector();
    
    lightDirection = new com.jme3.math.Vector3f();

    // Defaults
    intensity = 100;
    brightnessScale = 1;
    
    setCullHint(Spatial.CullHint.Never);

    this.viewer = viewer;    
    
    glowLevel = 0;
    
    // Load air density physics
    airDensity=settings.getFloat("RhoAir", false, 1.209f);
    // These are static, so the last SkyDome constructed sets them for every instance.
    gravity=settings.getFloat("GravitationalAcceleration", false, 9.81f);
    triangleSizeFactor=settings.getFloat("TriangleSizeFactor", false, 1.0f);
  }

  /**
   * Load positions for this Sky
   */
  public final void loadPositions() {
  	
  	// Load starting positions
    positions=settings.readPositions("");

    // Load plane positions
    planePositions=settings.readPositions("Plane");

    // Load the places where the pilot can stand
    pilotPositions=settings.readPilotPositions();
  }

  /**
   * Load presets for this Sky
   */
  public final void loadPresets() {
  	
  	// Load presets
    presets=settings.readPresets();
  }
  
  /**
   * Gets the main lights
   * @return Light[]
   */
  public final Light[] getLights() {
  	
  	return lights;
  }
  
  /**
   * Configures the basic Sky parameters
   *
   * @param theLights Light[] Link to the main lights
   * @param brightnessScale Brightness factor of the Monitor
   * @param glowRadius Radius of the glow
   * @param glowStrength Strength of the sky glow
   * @param glowEnabled Indicates if glow effect is active
   * @param theDiffuseColor float[] Color of the diffuse light 
   * @param theAmbientColor float[] Color of the ambient lights
   */
  public final void configure(final Light[] theLights, final float brightnessScale,
  		final float glowRadius, final float glowStrength, final boolean glowEnabled,
  		final float[] theDiffuseColor, final float[] theAmbientColor) {
  	
  	this.lights = theLights;
  	this.brightnessScale = brightnessScale;
    this.glowStrength = glowStrength;
    this.glowEnabled = glowEnabled;
    this.glowLevel = 0;

    this.glowRadius = glowRadius;
    
    // A non-positive radius is replaced by 0.1 before the division below, so it can never divide
    // by zero. That replacement then always ends up at the upper clamp.
    if (this.glowRadius <= 0)
    	this.glowRadius = 0.1f;
    
    // Convert angular radius to circular inclination
    this.glowRadius = (float)Math.PI / 3.0f / this.glowRadius;
    
    // The limit is capped at 2*PI/3, about 2.094. Any radius of 0.5 or less yields this same
    // widest glow cone.
    if (this.glowRadius > 2 * (float)Math.PI / 3.0f)
    	this.glowRadius = 2 * (float)Math.PI / 3.0f;
    
    // Only the first three components are copied, so both colour arrays must hold at least three
    // entries. The stored arrays are filled in place, so later changes to the caller's arrays do
    // not reach this Sky.
    for (int i = 0; i < 3; i++) {
    	
    	this.ambientColor[i] = theAmbientColor[i];
    	this.diffuseColor[i] = theDiffuseColor[i];
    }
  }
  
  /**
   * Returns the base path
   * @return String
   */
  public final String getBasePath() {
  	
  	return basePath;
  }
  
  /**
   * Sets the Name of the geometry
   * @param name String
   */
  public final void setName(final String name) {
  	
  	this.name = name;
  }
  
  /**
   * Gets the name of the geometry
   * @return String
   */
  public final String getSkyName() {
  	
  	return name;
  }
  
  /**
   * Returns the file name of the sky
   * @return String
   */
  public final String getFileName() {
  	
  	return fileName;
  }
  
  /**
   * Creates a SkyKey from the sky base path and file name
   * @return SkyKey
   */
  public final SkyKey createKey() {
  	
  	return new SkyKey(basePath, fileName);
  }
  
	/**
	 * Provides the 3d vector of the Sun position of the current Sky
	 *
	 * @return Vector3f Vector to the Sun direction
	 */
	public final Vector3f getSunDirection() {
    
		return sunDirection;
  }
	
	/**
	 * Changes the Sky brightness
	 */
	public final int setBrightness(int intensityValue) {
		
	  // The intensity is clamped to 0..120, and the clamped value is returned so callers such as
	  // adjustBrightness learn what was actually applied. Example: intensity 110 adjusted by +20
	  // returns 120.
	  if (intensityValue > 120) intensityValue = 120;
	  if (intensityValue < 0) intensityValue = 0;
	  	
	  intensity = intensityValue;
	  // glowLevel is reset so the new brightness is shown unglowed until the next updateGlow call
	  // raises it again.
	  glowLevel = 0;
	  	
	  // Now apply brightness to all relevant sky parts
	  applyBrightness();
	  
	  return intensityValue;
	}

	/**
	 * Gets the Sky brightness
	 */
	public final int getBrightness() {
		
		return intensity;
	}

	/**
  * Sets the Sun Direction, normalized
  *
  * @param theSunDirection Vector3f Current direction of the Sun
  */
  public final void setSunDirection(final Vector3f theSunDirection) {

		// Normalize and store the sun direction
		float lengthSquare =
			theSunDirection.getX() * theSunDirection.getX() +
			theSunDirection.getY() * theSunDirection.getY() +
			theSunDirection.getZ() * theSunDirection.getZ();
		
		// The input must have non-zero length; a zero vector gives 0/0 and stores NaN components.
		// A new vector is stored, so the caller's vector is never modified.
		sunDirection = new Vector3f(
			theSunDirection.getX() / FastMath.sqrt(lengthSquare),
			theSunDirection.getY() / FastMath.sqrt(lengthSquare),
			theSunDirection.getZ() / FastMath.sqrt(lengthSquare));
  }

	/**
	 * Provides the favorite 3D start position
	 * @return Point3f The starting position
	 */
	public final Point3f getDefaultPosition() {

		return getPosition((short)-2);
	}
	
	/**
	 * Applies the current brightness to the stored materials
	 */
	private void applyBrightness() {
		
    // Now apply the brightness
  	if (lights.length > 0)
    	lights[0].setColor(new ColorRGBA(
    			diffuseColor[0] * 0.01f * (intensity - 100 * glowLevel),
    			diffuseColor[1] * 0.01f * (intensity - 100 * glowLevel),
    			diffuseColor[2] * 0.01f * (intensity - 100 * glowLevel),
    			1.0f));
    
    // Lights are dimmed by the glow while the sky faces below are brightened by the same amount.
    // Example: intensity 100 and glowLevel 0.2 give lights at 0.8 of their colour and faces at 1.2
    // * brightnessScale. configure must run before this, because lights is dereferenced without a
    // null check. A high glowLevel can drive the light factor below zero.
    for (int i = 1; i < lights.length; i++)
    	lights[i].setColor(new ColorRGBA(
    			ambientColor[0] * 0.01f * (intensity - 100 * glowLevel),
    			ambientColor[1] * 0.01f * (intensity - 100 * glowLevel),
    			ambientColor[2] * 0.01f * (intensity - 100 * glowLevel),
    			1.0f));
    
    // Only materials that exist receive the value; a face without a texture has a null material
    // and is skipped. Both the opaque and the transparent material of a face get the same
    // brightness, so any initial Brightness set on creation is overwritten on the next call.
    if (materialXMinus != null)
    	// X Minus material
    	materialXMinus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
    
    if (transparentXMinus != null)
    	// Transparent X Minus material
    	transparentXMinus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
    
    if (materialYMinus != null)
    	// Y Minus material
    	materialYMinus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
    
    if (transparentYMinus != null)
    	// Transparent Y Minus material
    	transparentYMinus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
    
    if (materialZMinus != null)
    	// Z Minus material
    	materialZMinus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
    
    if (transparentZMinus != null)
    	// Transparent Z Minus material
    	transparentZMinus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
    
    if (materialXPlus != null)
    	// X Plus material
    	materialXPlus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
    
    if (transparentXPlus != null)
    	// Transparent X Plus material
    	transparentXPlus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
    
    if (materialYPlus != null)
    	// Y Plus material
    	materialYPlus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
    
    if (transparentYPlus != null)
    	// Transparent Y Plus material
    	transparentYPlus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
    
    if (materialZPlus != null)
    	// Z Plus material
    	materialZPlus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
    
    if (transparentZPlus != null)
    	// Transparent Z Plus material
    	transparentZPlus.setParam("Brightness", VarType.Float,
      	0.01f * (intensity + glowLevel * 100) * brightnessScale);
	}

	/**
	 * Rotates the current sun direction
	 * @param dInclination The angular inclination change
	 * @param dAlpha The azimuth change
	 */
	public final void rotateSunDirection(final float dInclination,
			final float dAlpha) {
		
		// Compute inclination & azimuth from current sun direction vector
		float x = sunDirection.getX();
		float y = sunDirection.getY();
		float z = sunDirection.getZ();

		// Inclination is the elevation angle above the x-z plane, and alpha is the azimuth
		// measured from +z towards +x.
		float inclination=FastMath.atan2(y, FastMath.sqrt(x * x + z * z));
		float alpha=FastMath.atan2(x, z);

		// Apply the changes
		inclination += dInclination;
		alpha += dAlpha;

		// Check inclination for too low values
		if (inclination < -(float)Math.PI / 2) {

			// The lower clamp at -PI/2 keeps the direction from rotating past straight down.
			inclination = -(float)Math.PI / 2;
		}

		// Check inclination for too high values
		if (inclination >= -0.1f) {

			// The upper clamp at -0.1 radians, about -5.7 degrees, keeps y = sin(inclination)
			// always negative. The direction vector therefore always points downward, and the
			// vector stays unit length because it is rebuilt from sin and cos.
			inclination = -0.1f;
		}

		// Re-compute new values
		y = FastMath.sin(inclination);
		// The vector is rebuilt from the clamped angles and written back into the same instance
		// returned by getSunDirection, so holders of that reference see the change.
		z = FastMath.cos(alpha) * FastMath.cos(inclination);
		x = FastMath.sin(alpha) * FastMath.cos(inclination);

		sunDirection.setX(x);
		sunDirection.setY(y);
		sunDirection.setZ(z);
	}

	/**
	 * Attaches a spatial to the spatial node
	 * @param spatial The Spatial to be attached
	 */
	public final void attachSpatial(final Spatial spatial) {
		
		// Construct node if needed
		if (spatialNode == null)
			spatialNode = new Node();
		
		spatialNode.attachChild(spatial);
	}
	
	/**
	 * Returns the attached spatial node
	 * @return Node
	 */
	public final Node getSpatialNode() {
		
		return spatialNode;
	}
	
	/**
	 * Sets the skyModel for this Sky
	 * @param theSkyModel The sky model to set
	 */
	public final void setSkyModel(final SkyModel theSkyModel) {
		
		this.skyModel = theSkyModel;
	}
	
	/**
	 * Return the node of the attached skyModel
	 * @return Node
	 */
	public final Node getSkyModelNode() {
		
		if (skyModel == null) return null;
		
		return skyModel.getNode();
	}
	
	/**
	 * Attaches a label to the Sky
	 * @param theLabel The label to add
	 */
	public final void addLabel(final Label theLabel) {
		
		this.labels.add(theLabel);
	}

	/**
	 * Return the labels
	 * @return Vector
	 */
	public final Vector getLabels() {
		
		return labels;
	}
	
	/**
	 * Add object
	 * @param name Name of the object
	 * @param theObject Object to add
	 */
	public final void addObject(final String name, final NamedObject theObject) {
		
		this.objects.addElement(theObject);
		this.objectNames.addElement(name);
	}

	/**
	 * Set the provider for this Sky
	 * @param skyProvider The Sky Source
	 */
	public final void setProvider(final SkyProvider skyProvider) {
		
		this.provider = skyProvider;
	}

	/**
	 * Get the provider for this Sky
	 * @return SkyProvider Provider for this sky
	 */
	public final SkyProvider getProvider() {
		
		return provider;
	}

	/**
	 * Load sky
	 * @param skyTexture Name of the sky texture
	 * @param skyType Type of the sky
	 * @param yDim Base height of the box
	 * @param progressListener Listener for the loading progress, may be null
	 * @param percentMax Progress amount for all six sides
	 * @param swapMode Indicates if the given textures are used
	 * @param textures Textures used in swap mode
   * @return Boolean True if sky was loaded successfully
	 */
	public final boolean loadSkyTextures(final String skyTexture,
			final String skyType, final float yDim, ProgressListener progressListener,
			int percentMax, boolean swapMode, Texture[] textures) {

		String skyLocation = AssetHub.getDataPath() + skyTexture.substring(0,
				skyTexture.lastIndexOf("/") + 1);
		String skyName = skyTexture.substring(skyTexture.lastIndexOf("/") + 1);

		// Determine texture resolution
		textureResolution = UiScale.textureQuality;

		// Main box
		if (skyRoot == null) {

			// Create parent node
			skyRoot = new Node();
			
			// The root is created only on the first call, so yDim takes effect only then. Later
			// height changes go through setSkyPosition.
			skyRoot.setLocalTranslation(0, yDim, 0);
			skyRoot.setQueueBucket(RenderQueue.Bucket.Sky);
			
			skyRoot.setCullHint(Spatial.CullHint.Never);

			/// Add to the world
			attachChild(skyRoot);
		}

		// This must run before new textures are assigned. Without swap mode, the old images are
		// disposed and the fields are nulled to free memory before loading. In swap mode, the
		// fields are only cleared, and the caller supplies the kept textures through the textures
		// parameter.
		swapTextures(swapMode);
		//Now detach all child nodes
		skyRoot.detachAllChildren();
		
		AssetManager assetManager = AssetHub.getAssetManager();

		if (!swapMode) {
			
			// Construct a list of different texture qualities
			String[] qualityCaption = new String[3];
			
			// Texture folders
			qualityCaption[0] = skyLocation + "/1024";
			qualityCaption[1] = skyLocation + "/2048";
			qualityCaption[2] = skyLocation + "/4096";
      
      // Three fixed quality folders are probed, with index 0 = 1024, 1 = 2048 and 2 = 4096.
      // UiScale.textureQuality is used directly as an index and must be in 0..2.
      boolean[] folderFound = new boolean[3];
      
      // Check if every texture path is available 
      for (int i = 0; i < 3; i++) {
      	
      	File textureFolder = new File(qualityCaption[i]);
      	folderFound[i] = textureFolder.exists();
      }
      
      // Texture quality caption folder
      String textureFolder = null;
      int textureQuality = -1;
      
      // Find optimal initial texture quality
      for (int i = UiScale.textureQuality; i >= 0; i--) {
      	
      	// The search walks from the wanted quality down first, and only if nothing is found does
      	// it walk up. Example: wanted 1 with only the 4096 folder present selects 2. If no folder
      	// exists, the sky location itself is used.
      	if (folderFound[i]) {
      		
      		textureQuality = i;
      		break;
      	}
      }
      
      // Increase quality in case we don't find anything
      if (textureQuality == -1) {
      	
		    for (int i = UiScale.textureQuality + 1; i < 3; i++) {
		    	
		    	if (folderFound[i]) {
		    		
		    		textureQuality = i;
		    		break;
		    	}
		    }
      }

      // Go to the best fitting quality
      if (textureQuality >= 0)
      	textureFolder = qualityCaption[textureQuality];
      else
      	textureFolder = skyLocation;

			// Skybox
		    assetManager.registerLocator(textureFolder, FileLocator.class);

        // The name suffix and the slot differ: slot 0 is read from "_left" and slot 1 from
        // "_right". The mapping below relies on this slot order, not on the variable names.
        String textureNameRight = skyName + "_left";
        String textureNameLeft = skyName + "_right";
        String textureNameFront = skyName + "_front";
        String textureNameBack = skyName + "_back";
        String textureNameTop = skyName + "_top";
        String textureNameBottom = skyName + "_bottom";

        String textureNames[] = new String[] { textureNameRight,
        		textureNameLeft, textureNameFront, textureNameBack,
        		textureNameTop, textureNameBottom };
        
        Texture[] newTextures = new Texture[6];
        
        int successfulTextures = 0;
        
        for (int t = 0; t < 6; t++) {

        	// The top texture may be loaded from the next lower resolution
        	if (GameSettings.getInstance().reduceTopTexture()) {
        		
            // When reduceTopTexture is set, only the top face (t == 4) is read from the next lower
            // folder. The locator is swapped, and swapped back for the bottom face (t == 5).
            if ((t == 5) && (textureQuality >= 0) && !textureFolder.equals(qualityCaption[textureQuality])) {

              assetManager.unregisterLocator(textureFolder, FileLocator.class);
              textureFolder = qualityCaption[textureQuality];
              assetManager.registerLocator(textureFolder, FileLocator.class);
            }

            if ((t == 4) && (textureQuality == 2))
              if (folderFound[1]) {

              	assetManager.unregisterLocator(textureFolder, FileLocator.class);
              	textureFolder = qualityCaption[1];
                assetManager.registerLocator(textureFolder, FileLocator.class);
              }

            if ((t == 4) && (textureQuality == 1))
              if (folderFound[0]) {
              	 
              	assetManager.unregisterLocator(textureFolder, FileLocator.class);
              	textureFolder = qualityCaption[0];
                assetManager.registerLocator(textureFolder, FileLocator.class);
              }
        	}
          
        	// Each face is tried as DDS, then PNG, then JPG, each attempt starting from null.
        	// Ordinary exceptions just fall through to the next format. Running out of memory
        	// flags the ErrorHandler and aborts the whole load with false.
        	try {
    				// Try DDS
        		newTextures[t] = null;
    				newTextures[t] = assetManager.loadTexture(textureNames[t] + ".dds");
    				
    				// Clear cache
    				((DesktopAssetManager)assetManager).clearCache();
        		
    				// Manually clean up heap after loading texture
    	    	UiScale.freeMemory();
        	}
        	catch (OutOfMemoryError e) {
        		
        		ErrorHandler.getInstance().setOutOfMemory(true);
        		assetManager.unregisterLocator(textureFolder, FileLocator.class);
        		return false;
        	}
          catch (Exception e) {
          }
      	
        	if (newTextures[t] == null) {

              	try {
              		
                	// Try PNG
              		newTextures[t] = null;
              		TextureKey key;
									key=new TextureKey(textureNames[t] + ".png");
              		key.setAnisotropy(GameSettings.getInstance().getAnisotropy());
                  	newTextures[t] = assetManager.loadTexture(key);
                  	
                  	// Clear cache
                  	((DesktopAssetManager)assetManager).clearCache();
                  	
                  	// Manually clean up heap after loading texture
                  	UiScale.freeMemory();
              	}
              	catch (OutOfMemoryError e) {
              		
              		ErrorHandler.getInstance().setOutOfMemory(true);
              		assetManager.unregisterLocator(textureFolder, FileLocator.class);
              		return false;
              	}
              	catch (Exception e) {}
        	}

        	if (newTextures[t] == null) {

        		try {
      				// Try JPG
        			TextureKey key;
         			key=new TextureKey(textureNames[t] + ".jpg");
          		key.setAnisotropy(GameSettings.getInstance().getAnisotropy());
                newTextures[t] = assetManager.loadTexture(key);
                
                // Clear cache
                ((DesktopAssetManager)assetManager).clearCache();

              	// Manually clean up heap after loading texture
              	UiScale.freeMemory();
        		}
        		catch (OutOfMemoryError e) {
        			
        			ErrorHandler.getInstance().setOutOfMemory(true);
        			assetManager.unregisterLocator(textureFolder, FileLocator.class);
        			return false;
        		}
        		catch (Exception e) {}
        	}
        	
          //Update progressbar
          if (progressListener != null) {
          	
          	//Each time we finish a side's our progress increases by a sixth of the total
          	progressListener.addProgress(percentMax / 6);
          }
        	
          // Loaded faces use bilinear filtering without mipmaps and clamp at the edges, so the
          // borders where the box faces meet do not pick up texels from the opposite side.
          if (newTextures[t] != null) {

          	newTextures[t].setMinFilter(Texture.MinFilter.BilinearNoMipMaps);
            newTextures[t].setWrap(Texture.WrapMode.EdgeClamp);

            // We have successfully loaded the texture
            successfulTextures++;
          }
        }

        // Unregister the path after we are finished
        assetManager.unregisterLocator(textureFolder, FileLocator.class);
        
        // Clear cache
        ((DesktopAssetManager)assetManager).clearCache();
        
        // We need at least 5 out 6 valid textures in order to proceed
        if (skyType.startsWith("SkyBox") && (successfulTextures <= 4))
        	return false;
        
        // X textures
        textureXPlus = newTextures[1];
        // Slot 1 becomes X plus and slot 0 becomes X minus. The top and bottom go to Y, and the
        // front and back go to Z plus and Z minus. Only sky types starting with "SkyBox" require
        // five of six faces; other types continue with any number, including zero.
        textureXMinus = newTextures[0];
        
        // Y textures
        textureYPlus = newTextures[4];
        textureYMinus = newTextures[5];
       
        // Z textures
        textureZPlus = newTextures[2];
        textureZMinus = newTextures[3];
		}
		else {
			
			// Set given textures
			textureXPlus = textures[0];
			// In swap mode, the array order is X+, Y+, Z+, X-, Y-, Z-, which is exactly the order
			// produced by swapTextures.
			textureYPlus = textures[1];
			textureZPlus = textures[2];
			textureXMinus = textures[3];
			textureYMinus = textures[4];
			textureZMinus = textures[5];
		}

		// X Plus
		Geometry geoTestLocal;
		if (textureXPlus != null) {

			geoTestLocal = new Geometry("SkyPlusX", new SkyQuadMesh(100, SkyFace.X_PLUS));

			// The locator is registered on the URL of a classpath resource so the .j3md definition
			// can be resolved next to it. It is unregistered right after creation so later asset
			// lookups do not search there.
			assetManager.registerLocator(
					net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
					UrlLocator.class);
			
			// Create material
			materialXPlus = new Material(assetManager, "SkyPlusX.j3md");
			
			assetManager.unregisterLocator(
					net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
					UrlLocator.class);
			
			// Clear cache
      ((DesktopAssetManager)assetManager).clearCache();

			// Set texture
			materialXPlus.setTexture("Texture", textureXPlus);
			// The initial brightness of 1.0 is replaced by the next applyBrightness call. A face
			// without a texture leaves its material null, and applyBrightness and buildSkyCube
			// skip such faces.
			materialXPlus.setFloat("Brightness", 1.0f);
			materialXPlus.getAdditionalRenderState().setDepthWrite(true);
			geoTestLocal.setMaterial(materialXPlus);
			skyRoot.attachChild(geoTestLocal);
		}
		else
			materialXPlus = null;

		// X Minus
		if (textureXMinus != null) {

			geoTestLocal = new Geometry("SkyMinusX", new SkyQuadMesh(100, SkyFace.X_MINUS));

			assetManager.registerLocator(
				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
				UrlLocator.class);

			// Create material
			materialXMinus = new Material(assetManager, "SkyMinusX.j3md");
			
			assetManager.unregisterLocator(
					net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
					UrlLocator.class);
			
			// Clear cache
      ((DesktopAssetManager)assetManager).clearCache();

			// Set texture
			materialXMinus.setTexture("Texture", textureXMinus);
			materialXMinus.setFloat("Brightness", 1.0f);
			materialXMinus.getAdditionalRenderState().setDepthWrite(true);
			geoTestLocal.setMaterial(materialXMinus);
			skyRoot.attachChild(geoTestLocal);
		}
		else
			materialXMinus = null;

		// Z Plus
		if (textureZPlus != null) {

			geoTestLocal = new Geometry("SkyPlusZ", new SkyQuadMesh(100, SkyFace.Z_PLUS));

			assetManager.registerLocator(
				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
				UrlLocator.class);

			// Create material
			materialZPlus = new Material(assetManager, "SkyPlusZ.j3md");
			
			assetManager.unregisterLocator(
					net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
					UrlLocator.class);
			
			// Clear cache
      ((DesktopAssetManager)assetManager).clearCache();

			// Set texture
			materialZPlus.setTexture("Texture", textureZPlus);
			materialZPlus.setFloat("Brightness", 1.0f);
			materialZPlus.getAdditionalRenderState().setDepthWrite(true);
			geoTestLocal.setMaterial(materialZPlus);
			skyRoot.attachChild(geoTestLocal);
		}
		else
			materialZPlus = null;

		// Z Minus
		if (textureZMinus != null) {

			geoTestLocal = new Geometry("SkyMinusZ", new SkyQuadMesh(100, SkyFace.Z_MINUS));

			assetManager.registerLocator(
				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
				UrlLocator.class);

			// Create material
			materialZMinus = new Material(assetManager, "SkyMinusZ.j3md");
			
			assetManager.unregisterLocator(
					net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
					UrlLocator.class);
			
			// Clear cache
      ((DesktopAssetManager)assetManager).clearCache();

			// Set texture
			materialZMinus.setTexture("Texture", textureZMinus);
			materialZMinus.setFloat("Brightness", 1.0f);
			materialZMinus.getAdditionalRenderState().setDepthWrite(true);
			geoTestLocal.setMaterial(materialZMinus);
			skyRoot.attachChild(geoTestLocal);
		}
		else
			materialZMinus = null;

		// Y Plus
		if (textureYPlus != null) {

			geoTestLocal = new Geometry("SkyPlusY", new SkyQuadMesh(100, SkyFace.Y_PLUS));

			assetManager.registerLocator(
				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
				UrlLocator.class);

			// Create material
			materialYPlus = new Material(assetManager, "SkyPlusY.j3md");
			
			assetManager.unregisterLocator(
					net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
					UrlLocator.class);
			
			// Clear cache
      ((DesktopAssetManager)assetManager).clearCache();

			// Set texture
			materialYPlus.setTexture("Texture", textureYPlus);
			materialYPlus.setFloat("Brightness", 1.0f);
			materialYPlus.getAdditionalRenderState().setDepthWrite(true);
			geoTestLocal.setMaterial(materialYPlus);
			skyRoot.attachChild(geoTestLocal);
		}
		else
			materialYPlus = null;

		// Y Minus
		if (textureYMinus != null) {

			geoTestLocal = new Geometry("SkyPlusY", new SkyQuadMesh(100, SkyFace.Y_MINUS));

			assetManager.registerLocator(
				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
				UrlLocator.class);

			// Create material
			materialYMinus = new Material(assetManager, "SkyMinusY.j3md");
			
			assetManager.unregisterLocator(
					net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
					UrlLocator.class);
			
			// Set texture
			materialYMinus.setTexture("Texture", textureYMinus);
			materialYMinus.setFloat("Brightness", 1.0f);
			materialYMinus.getAdditionalRenderState().setDepthWrite(true);
			geoTestLocal.setMaterial(materialYMinus);
			skyRoot.attachChild(geoTestLocal);
		}
		else
			materialYMinus = null;
		
		return true;
	}
		
	/**
	 * Subdivides a triangle until only triangles remain that have allowed
	 * puncture areas
	 * @param v1
	 * @param v2
	 * @param v3
	 * @param radiusMax 
	 * @param radiusSlope
	 * @param planar Indicates if the Triangle is named as a sector
	 * @param transparent Indicates if a Triangle is transparent
	 * @param checkCorners Indicates if the triangle must be checked for corner piercings
	 * @param checkSides Indicates if the triangle must be checked for side piercings
	 */
	public final void subdivideTriangle(Tuple3f v1, Tuple3f v2, Tuple3f v3,
			final float radiusMax, final float radiusSlope, final boolean planar,
			final boolean transparent, boolean checkCorners, boolean checkSides) {
		
		// Test surface of triangle
		if (TriangleMath.triangleArea(v1, v2, v3) < .01f * triangleSizeFactor) {
			
			// Triangle is too small already
			return;
		}
		
		// Helper class for finding intersections
		TriangleSplitter theSplitter = new TriangleSplitter();
		
		// We start with the cuboid surface
		Tuple3f cuboidPoint1 = Tuple3f.fromPool();
		Tuple3f cuboidPoint2 = Tuple3f.fromPool();
		
		// Check for sides piercing
		if (checkSides) {
			
			// The twelve entries pair the midpoint of each edge of the cube [-1,1]^3 with the axis
			// that edge runs along.
			for (int vi = 0; vi < 12; vi++) {
				
				cuboidPoint1.set(
						vertexOffsets[3 * vi],
						vertexOffsets[3 * vi + 1],
						vertexOffsets[3 * vi + 2]);
				
				cuboidPoint2.set(
						vertexNormals[3 * vi],
						vertexNormals[3 * vi + 1],
						vertexNormals[3 * vi + 2]);
			
				// Check if triangle pierces the slope
				if (theSplitter.piercesSide(v1, v2, v3, cuboidPoint1, cuboidPoint2,
						radiusSlope)) {
					
					// The pooled tuples are returned before recursing so that the nested calls can
					// draw them from the pool again. Every exit path of this method returns what
					// it took.
					Tuple3f.toPool(cuboidPoint1);
					Tuple3f.toPool(cuboidPoint2);
					
					// Check which of the two splittings we prefer
					if (theSplitter.sideOnEdge23()) {
						
						// We split off the first triangle
						subdivideTriangle(
						  v1, v2, theSplitter.getPoint(0),
						  radiusMax, radiusSlope,
		  				planar, transparent, true,
		  			  false);
			  		
						subdivideTriangle(
						  v1, v3, theSplitter.getPoint(0),
						  radiusMax, radiusSlope,
		  				planar, transparent, true,
		  			  false);
			  		
			  		return;
					}
					else if (theSplitter.sideOnEdge31()) {
						
						subdivideTriangle(
						  v1, v2, theSplitter.getPoint(0),
						  radiusMax, radiusSlope,
		  				planar, transparent, true,
		  			  false);
			  		
						subdivideTriangle(
						  v3, v2, theSplitter.getPoint(0),
						  radiusMax, radiusSlope,
		  				planar, transparent, true,
		  			  false);
			  		
			  		return;
					}
					else if (theSplitter.sideOnEdge12()) {
						
						subdivideTriangle(
						  v3, v2, theSplitter.getPoint(0),
						  radiusMax, radiusSlope,
		  				planar, transparent, true,
		  			  false);
			  		
						subdivideTriangle(
						  v1, v3, theSplitter.getPoint(0),
						  radiusMax, radiusSlope,
		  				planar, transparent, true,
		  			  false);
			  		
			  		return;
					}
				}
			}
		}
		
		Tuple3f.toPool(cuboidPoint1);
		Tuple3f.toPool(cuboidPoint2);
		
		// Check for corners piercing
		if (checkCorners) {

			Tuple3f checkPoint0 = Tuple3f.fromPool();
			
			for (int vi = 0; vi < 8; vi++) {
				
				// The three low bits of vi pick the sign of x, y and z, giving the eight cube
				// corners. Example: vi = 5 gives (1, -1, 1).
				checkPoint0.set(
					-1 + (float)(vi & 1) * 2,
					-1 + (float)((vi >> 1) & 1) * 2,
					-1 + (float)((vi >> 2) & 1) * 2);
				
				if (theSplitter.piercesCorner(v1, v2, v3, radiusSlope, checkPoint0)) {
					
					// Split in three pieces
					subdivideTriangle(
							v1, v2, theSplitter.getPoint(0),
							radiusMax, radiusSlope,
							planar, transparent, true,
							false);
					
					subdivideTriangle(
							v2, v3, theSplitter.getPoint(0),
							radiusMax, radiusSlope,
							planar, transparent, true,
							false);
					
					subdivideTriangle(
							v3, v1, theSplitter.getPoint(0),
							radiusMax, radiusSlope,
							planar, transparent, true,
							false);
					
					Tuple3f.toPool(checkPoint0);
						
					return;
				}
			}

			Tuple3f.toPool(checkPoint0);
		}
		
		// First priority is any point that pierces the cylinder surface
		Tuple3f checkPoint = Tuple3f.fromPool();
		Tuple3f checkNormal = Tuple3f.fromPool();
	
		// Check if v0 area pierces the slope
		for (int cylinderEdge = 0; cylinderEdge < 12; cylinderEdge++) {

			checkPoint.set(
					vertexOffsets[3 * cylinderEdge],
					vertexOffsets[3 * cylinderEdge + 1],
					vertexOffsets[3 * cylinderEdge + 2]);
			
			checkNormal.set(
					vertexNormals[3 * cylinderEdge],
					vertexNormals[3 * cylinderEdge + 1],
					vertexNormals[3 * cylinderEdge + 2]);

			// The result is the number of edges cut: 1 splits the triangle into two, 2 splits it
			// into three, and 0 moves on to the next cube edge.
			int intersectionType = 
					theSplitter.intersect(v1, v2, v3,
							checkPoint, checkNormal, radiusSlope);
			
			// One intersection point
			if (intersectionType == 1) {
				
				Tuple3f.toPool(checkPoint);
				Tuple3f.toPool(checkNormal);
				
				if (theSplitter.cutsEdge12()) {
					
					// Children of a cylinder split are not rechecked for corners or sides. They
					// are only tested again against the cylinder edges and the size limit.
					Tuple3f vs1 = v1;
					Tuple3f vs2 = v3;
					Tuple3f vs3 = theSplitter.getPoint(0);
					
					// We split off the first triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);
					
					vs1 = v2;
					vs2 = v3;
					vs3 = theSplitter.getPoint(0);
					
					// We split off the second triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);

					return;
				}
				else if (theSplitter.cutsEdge23()) {
					
					Tuple3f vs1 = v2;
					Tuple3f vs2 = v1;
					Tuple3f vs3 = theSplitter.getPoint(0);
					
					// We split off the first triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);
					
					vs1 = v3;
					vs2 = v1;
					
					// We split off the second triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);

					return;
				}
				else if (theSplitter.cutsEdge31()) {
					
					Tuple3f vs1 = v3;
					Tuple3f vs2 = v2;
					Tuple3f vs3 = theSplitter.getPoint(0);
					
					// We split off the first triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);
					
					vs1 = v1;

					// We split off the second triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);

					return;
				}
				
				// With one intersection but no edge flagged as cut, the triangle is neither split
				// nor added.
				return;
			}
			// Two intersection points
			else if (intersectionType == 2) {
				
				Tuple3f.toPool(checkPoint);
				Tuple3f.toPool(checkNormal);
				
				if (theSplitter.cutsEdge12() && theSplitter.cutsEdge31()) {
					
					Tuple3f vs1 = v1;
					Tuple3f vs2 = theSplitter.getPoint(0);
					Tuple3f vs3 = theSplitter.getPoint(1);
					
					// We split off the first triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);
					
					vs1 = v2;
					vs2 = v3;
					vs3 = theSplitter.getPoint(0);
					
					// We split off the second triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);
					
					vs1 = v3;
					vs2 = theSplitter.getPoint(0);
					vs3 = theSplitter.getPoint(1);
					
					// We split off the third triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);

					return;
				}
				else if (theSplitter.cutsEdge23() && theSplitter.cutsEdge31()) {
					
					Tuple3f vs1 = v3;
					Tuple3f vs2 = theSplitter.getPoint(0);
					Tuple3f vs3 = theSplitter.getPoint(1);
					
					// We split off the first triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);
					
					vs1 = v1;
					vs2 = v2;
					vs3 = theSplitter.getPoint(0);
					
					// We split off the second triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);
					
					vs1 = v1;
					vs2 = theSplitter.getPoint(0);
					vs3 = theSplitter.getPoint(1);
					
					// We split off the third triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);

					return;
				}
				else if (theSplitter.cutsEdge12() && theSplitter.cutsEdge23()) {
					
					Tuple3f vs1 = v2;
					Tuple3f vs2 = theSplitter.getPoint(0);
					Tuple3f vs3 = theSplitter.getPoint(1);
					
					// We split off the first triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);
					
					vs1 = v1;
					vs2 = v3;
					vs3 = theSplitter.getPoint(0);
					
					// We split off the second triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);
					
					vs1 = v3;
					vs2 = theSplitter.getPoint(0);
					vs3 = theSplitter.getPoint(1);
					
					// We split off the third triangle
					subdivideTriangle(vs1, vs2, vs3, radiusMax, radiusSlope,
						planar, transparent, false, false);

					return;
				}
			}
		}

		Tuple3f.toPool(checkPoint);
		Tuple3f.toPool(checkNormal);
		
		// Add whole triangle
		addTriangle(v1, v2, v3, radiusMax, radiusSlope, planar, transparent);
	}
	
	/**
	 * Add new entry to ring triangle list
	 * @param v1
	 * @param v2
	 * @param v3
	 * @param radiusMax 
	 * @param radiusSlope
	 * @param planar Indicates if the Triangle is named as a sector
   * @param transparent Indicates if the triangle is transparent
	 */
	public final void addTriangle(Tuple3f v1, Tuple3f v2, Tuple3f v3,
	    final float radiusMax, final float radiusSlope, boolean planar,
	    final boolean transparent) {
		
		// Entries keep the given vertex references, and only a triangle that reaches here ends up
		// in the topology list.
		triangles.add(new TriangleEntry(v1, v2, v3, radiusMax,
				radiusSlope, planar, transparent));
	}
	
	/**
	 * Returns the used topo material
	 * @return Material
	 */
	public final Material getTopoMaterial() {
		
		if (topoMaterial == null) {
			
			topoMaterial = new Material(
					AssetHub.getAssetManager(),
					"Common/MatDefs/Misc/Unshaded.j3md");
					
			// The colour alpha of 0 is below the discard threshold of 0.1, so every fragment of
			// this surface is discarded and it never shows on screen. The material is created once
			// and shared by all planar topology geometries.
			topoMaterial.setColor("Color", new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
			
			topoMaterial.getAdditionalRenderState().setBlendMode(
					RenderState.BlendMode.Alpha);
			
			topoMaterial.getAdditionalRenderState().setDepthWrite(true);
			
			topoMaterial.setFloat("AlphaDiscardThreshold",0.1f);
		}
		
		return topoMaterial;
	}
	
	/**
	 * Collects desired triangle indices into a new selection
	 * @param planar
	 * @param transparent
	 * @param shadow
	 * @param containerFace
	 * @return Vector of triangle indices
	 */
	private Vector selectTriangles(boolean planar,
			boolean transparent, boolean shadow, SkyFace containerFace) {

		return collectTriangles(new Vector(), planar, transparent,
				shadow, containerFace);
	}
	
	/**
	 * Collects desired triangle indices
	 * @param selection
	 * @param planar
	 * @param transparent
	 * @param shadow
	 * @param containerFace
	 * @return Vector of triangle indices
	 */
	private Vector collectTriangles(Vector selection,
			boolean planar, boolean transparent,
			boolean shadow, SkyFace containerFace) {
		
		// The result holds boxed indices into triangles, not the entries themselves. alpha below 1
		// counts as transparent. A null containerFace accepts triangles of every face.
		for (int triangle = 0; triangle < triangles.size(); triangle++) {
			
			TriangleEntry t = (TriangleEntry)triangles.get(triangle);
			
			if (planar == t.planar) {
			
				if (transparent &&
						(t.alpha >= 1.0f)) {
					
					continue;
				}

				if (!transparent &&
						(t.alpha < 1.0f)) {

					continue;
				}

				if (shadow == t.shadow) {

					// Check for face container restrictions
					if ((containerFace != null) &&
							(containerFace != t.face)) {

						continue;
					}
				
					selection.add(triangle);
				}
			}
		}
		
		return selection;
	}

	/**
	 * Builds a mesh from selected triangle indices
	 * @param selection Indices of triangles
	 * @return Mesh
	 */
	private Mesh buildMesh(Vector selection) {
		
		int vertexCount = selection.size();
		
		// An empty selection gives null. Callers check the size first, so no Geometry is created
		// without a mesh.
		if (vertexCount == 0)
			return null;
		
		Mesh topo = new Mesh();
    
    // Each selected triangle contributes three unshared vertices of three floats each. Example: 2
    // triangles give 18 floats and indices 0..5.
    float [] rawGeometry = new float[9 * vertexCount];
    
    float[] triangleData;
    TriangleEntry tEntry;
    
    // Collect triangle data
    for (int vi = 0; vi < vertexCount; vi++) {
    	
    	tEntry = (TriangleEntry)triangles.get(((Integer)selection.get(vi)).intValue());
    	
    	// Add vertex data
    	triangleData = tEntry.getVertices();
    	
    	for (int cp = 0; cp < 9; cp++) {
    		
      	// Vertex component
    		rawGeometry[vi * 9 + cp] = triangleData[cp];
    	}
    }
    
    topo.setBuffer(VertexBuffer.Type.Position, 3, rawGeometry);
    
    // Add mesh indices
    short [] indices = new short[3 * vertexCount];
    
    // The indices are shorts, so one mesh can hold at most 32767 vertices, which is 10922
    // triangles, before the values wrap.
    for (short vi = 0; vi < 3 * vertexCount; vi++) {
    	
    	indices[vi] = vi;
    }
    
    topo.setBuffer(VertexBuffer.Type.Index, 3, indices);
    topo.updateBound();
		
		return topo;
	}
	
	/**
	 * Build topo geometry
	 */
	public final void buildTopoGeometry() {
		
		// If we have not yet constructed a node for all elements, do it so
		if (spatialNode == null) {
			
			spatialNode = new Node();
		}
		
		// Show planar ground
		Vector selection = selectTriangles(true, true, true, null);
		// The planar shadowed triangles, transparent and opaque alike, are merged into one mesh
		// drawn in the transparent bucket.
		selection = collectTriangles(selection, true, false, true, null);
		
		// Only build geometry if any triangles were selected
		if (selection.size() > 0) {
			
			// Build mesh from selection
			Mesh topo = buildMesh(selection);
			
			Geometry geoTestLocal = new Geometry("Topo", topo);
			Material transparentTrianglesTopo = getTopoMaterial();
			
			geoTestLocal.setQueueBucket(RenderQueue.Bucket.Transparent);
			geoTestLocal.setShadowMode(RenderQueue.ShadowMode.Receive);
			geoTestLocal.setMaterial(transparentTrianglesTopo);
			
			geoTestLocal.updateGeometricState();
			spatialNode.attachChild(geoTestLocal);
		}
		
		// Break down the triangles into groups that can be covered by the
		// same material
		for (int transparent = 0; transparent < 2; transparent++)
		for (int shadow = 0; shadow < 2; shadow++)
		for (SkyFace containerFace : SkyFace.values()) {

			// Show non-planar sky
			selection = selectTriangles(false,
					(transparent == 1),
					(shadow == 1),
					containerFace);
			
			// Only build geometry if any triangles were selected
			if (selection.size() > 0) {
				
				// Build mesh from selection
				Mesh topo = buildMesh(selection);
        
        Geometry geoTestLocal = new Geometry("Topo", topo);
        
        // Determine material to be used
        Material currentMaterial = null;
        
        boolean hasTransparency = (transparent == 1);
        
        // The non-planar triangles are grouped by transparency, shadow and face, up to 2 * 2 * 6 =
        // 24 geometries. Transparent face materials are created lazily on first use. Their
        // brightness of 0.5 holds only until applyBrightness runs again.
        switch (containerFace) {
        case X_PLUS:
        	if (!hasTransparency)
        		currentMaterial = materialXPlus;
        	else {
        		
        		if (transparentXPlus == null) {
        			
        			AssetHub.getAssetManager().registerLocator(
            				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
            				UrlLocator.class);
        			
        			transparentXPlus = new Material(
        					AssetHub.getAssetManager(),
        					"SkyPlusXTransparent.j3md");
        
                AssetHub.getAssetManager().unregisterLocator(
        				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
        				UrlLocator.class);
		
        				// Clear cache
        				((DesktopAssetManager)AssetHub.getAssetManager()).clearCache();

	        			// Set texture
	        			transparentXPlus.setTexture("Texture", textureXPlus);
	        			transparentXPlus.setFloat("Brightness", 0.5f);
	        			
	        			transparentXPlus.getAdditionalRenderState().setBlendMode(
	        					RenderState.BlendMode.Alpha);
	        			
	        			transparentXPlus.getAdditionalRenderState().setDepthWrite(true);
	        		}
	        		
	        		currentMaterial = transparentXPlus;
	        	}
	        	
	        	break;
	        	
	        case Y_PLUS:
	        	if (!hasTransparency)
	        		currentMaterial = materialYPlus;
	        	else {
	
	        		if (transparentYPlus == null) {
	        			
	        			AssetHub.getAssetManager().registerLocator(
	            				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
	            				UrlLocator.class);
	        			
	        			transparentYPlus = new Material(
	        					AssetHub.getAssetManager(),
	        					"SkyPlusYTransparent.j3md");
	        			
	                AssetHub.getAssetManager().unregisterLocator(
	        				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
	        				UrlLocator.class);
			
	        			// Clear cache
	        			((DesktopAssetManager)AssetHub.getAssetManager()).clearCache();
	
		        			// Set texture
		        			transparentYPlus.setTexture("Texture", textureYPlus);
		        			transparentYPlus.setFloat("Brightness", 0.5f);
		        			
		        			transparentYPlus.getAdditionalRenderState().setBlendMode(
		        					RenderState.BlendMode.Alpha);
		        			
		        			transparentYPlus.getAdditionalRenderState().setDepthWrite(true);
		        		}
		        		
		        		currentMaterial = transparentYPlus;
	        	}
	        	
	        	break;
	        	
	        case Z_PLUS:
	        	if (!hasTransparency)
	        		currentMaterial = materialZPlus;
	        	else {

	        		if (transparentZPlus == null) {
	
	        			AssetHub.getAssetManager().registerLocator(
	            				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
	            				UrlLocator.class);
	        			
	        			transparentZPlus = new Material(
	        					AssetHub.getAssetManager(),
	        					"SkyPlusZTransparent.j3md");
	        			
	                AssetHub.getAssetManager().unregisterLocator(
	        				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
	        				UrlLocator.class);
			
	        			// Clear cache
	        			((DesktopAssetManager)AssetHub.getAssetManager()).clearCache();
	
		        			// Set texture
		        			transparentZPlus.setTexture("Texture", textureZPlus);
		        			transparentZPlus.setFloat("Brightness", 0.5f);
		        			
		        			transparentZPlus.getAdditionalRenderState().setBlendMode(
		        					RenderState.BlendMode.Alpha);
		        			
		        			transparentZPlus.getAdditionalRenderState().setDepthWrite(true);
		        		}
		        		
		        		currentMaterial = transparentZPlus;
	        	}
	        	
	        	break;
	        	
	        case X_MINUS:
	        	if (!hasTransparency)
	        		currentMaterial = materialXMinus;
	        	else {

	        		if (transparentXMinus == null) {
	        			
	        			AssetHub.getAssetManager().registerLocator(
	            				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
	            				UrlLocator.class);
	        			
	        			transparentXMinus = new Material(
	        					AssetHub.getAssetManager(),
	        					"SkyMinusXTransparent.j3md");
	        			
	                AssetHub.getAssetManager().unregisterLocator(
	        				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
	        				UrlLocator.class);
			
	        			// Clear cache
	        			((DesktopAssetManager)AssetHub.getAssetManager()).clearCache();
	
		        			// Set texture
		        			transparentXMinus.setTexture("Texture", textureXMinus);
		        			transparentXMinus.setFloat("Brightness", 0.5f);
		        			
		        			transparentXMinus.getAdditionalRenderState().setBlendMode(
		        					RenderState.BlendMode.Alpha);
		        			
		        			transparentXMinus.getAdditionalRenderState().setDepthWrite(true);
		        		}
		        		
		        		currentMaterial = transparentXMinus;
	        	}
	        	
	        	break;
	        	
	        case Y_MINUS:
	        	if (!hasTransparency)
	        		currentMaterial = materialYMinus;
	        	else {

	        		if (transparentYMinus == null) {
	        			
	        			AssetHub.getAssetManager().registerLocator(
	            				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
	            				UrlLocator.class);
	        			
	        			transparentYMinus = new Material(
	        					AssetHub.getAssetManager(),
	        					"SkyMinusYTransparent.j3md");
	        			
	                AssetHub.getAssetManager().unregisterLocator(
	        				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
	        				UrlLocator.class);
			
                			// Clear cache
		        			((DesktopAssetManager)AssetHub.getAssetManager()).clearCache();
	
		        			// Set texture
		        			transparentYMinus.setTexture("Texture", textureYMinus);
		        			transparentYMinus.setFloat("Brightness", 0.5f);
		        			
		        			transparentYMinus.getAdditionalRenderState().setBlendMode(
		        					RenderState.BlendMode.Alpha);
		        			
		        			transparentYMinus.getAdditionalRenderState().setDepthWrite(true);
		        		}
		        		
		        		currentMaterial = transparentYMinus;
	        	}
	        	
	        	break;
	        	
	        case Z_MINUS:
	        	if (!hasTransparency)
	        		currentMaterial = materialZMinus;
	        	else {

	        		if (transparentZMinus == null) {
	        			
	        			AssetHub.getAssetManager().registerLocator(
	            				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
	            				UrlLocator.class);
	        			
	        			transparentZMinus = new Material(
	        					AssetHub.getAssetManager(),
	        					"SkyMinusZTransparent.j3md");
	        			
	                AssetHub.getAssetManager().unregisterLocator(
	        				net.ZaldeVel.menu.UiScale.class.getResource("/splashscreen.png").toString(),
	        				UrlLocator.class);
			
	        			// Clear cache
	        			((DesktopAssetManager)AssetHub.getAssetManager()).clearCache();
	
		        			// Set texture
		        			transparentZMinus.setTexture("Texture", textureZMinus);
		        			transparentZMinus.setFloat("Brightness", 0.5f);
		        			
		        			transparentZMinus.getAdditionalRenderState().setBlendMode(
		        					RenderState.BlendMode.Alpha);
		        			
		        			transparentZMinus.getAdditionalRenderState().setDepthWrite(true);
		        		}
		        		
		        		currentMaterial = transparentZMinus;
	        	}
	        	
	        	break;
        }
        
        // Depending on the transparent flag, we choose the correct bucket
				if (transparent == 1) {
					
					geoTestLocal.setQueueBucket(RenderQueue.Bucket.Transparent);
				}
				
				// Depending on the shadow flag, we choose the correct shadow mode
				if (shadow == 1) {
					
					geoTestLocal.setShadowMode(RenderQueue.ShadowMode.Receive);
				}
        
        // An opaque group whose face has no texture has no material, and is left out.
        if (currentMaterial == null)
        	continue;
        geoTestLocal.setMaterial(currentMaterial);
        geoTestLocal.updateGeometricState();
        spatialNode.attachChild(geoTestLocal);
			}
		}
	}

	/**
	 * Updates the position of the sky
	 * @param start The new Start position
	 */
	public final void setSkyPosition(final Point3f start) {
		
		if (skyRoot != null)
			skyRoot.setLocalTranslation(start.getX(), start.getY(), start.getZ());
	}

	/**
	 * Updates the position of the sky cube if it exists
	 * @param start The new Start position
	 */
	public final void setSkyCubePosition(final Point3f start) {
		
		if (skyCube != null)
			skyCube.setLocalTranslation(start.getX(), start.getY(), start.getZ());
	}
	
	/**
	 * Returns the currently used texture resolution
	 * @return int Texture resolution of the sky
	 */
	public final int getTextureResolution() {
		
		return textureResolution;
	}

	/**
	 * Swap textures of Sky
	 * @param swapMode Indicates if textures should be swapped
	 */
	public final Texture[] swapTextures(boolean swapMode) {
		
		Texture[] textures = null;
		
		if (swapMode) {
			
			// Swap textures
			textures = new Texture[6];
			
			textures[0] = textureXPlus;
			textures[1] = textureYPlus;
			textures[2] = textureZPlus;
			textures[3] = textureXMinus;
			textures[4] = textureYMinus;
			textures[5] = textureZMinus;
			
			// Clear textures
			textureXPlus = null;
			textureYPlus = null;
			textureZPlus = null;
			textureXMinus = null;
			textureYMinus = null;
			textureZMinus = null;
		}
		else {
			
			// Dispose textures
			if (textureXPlus != null) {
				
				textureXPlus.getImage().dispose();
				textureXPlus = null;
			}
			
			if (textureYPlus != null) {
				
				textureYPlus.getImage().dispose();
				textureYPlus = null;
			}
			
			if (textureZPlus != null) {
				
				textureZPlus.getImage().dispose();
				textureZPlus = null;
			}
			
			if (textureXMinus != null) {
				
				textureXMinus.getImage().dispose();
				textureXMinus = null;
			}
			
			if (textureYMinus != null) {
				
				textureYMinus.getImage().dispose();
				textureYMinus = null;
			}
			
			if (textureZMinus != null) {
				
				textureZMinus.getImage().dispose();
				textureZMinus = null;
			}
			
			// The transparent materials hold the disposed textures; buildTopoGeometry makes them again
			transparentXPlus = transparentXMinus = transparentYPlus = null;
			transparentYMinus = transparentZPlus = transparentZMinus = null;

			// Manually clean up heap after disposing the textures
			UiScale.freeMemory();
		}
		
		return textures;
	}
	
	/**
	 * Updates the glow effect
	 * @param tpf Time per frame
	 */
	public final void updateGlow(float tpf) {
		
		// With glow disabled, glowLevel keeps the 0 set by configure and setBrightness, so
		// applyBrightness then uses the plain intensity.
		if (!glowEnabled) return;
	
      // Convert sun direction to angular radius
      com.jme3.math.Vector3f camVect = viewer.getCamera().getDirection();
      // The camera direction and the sun direction are both expected to be unit length, so this
      // dot product lies in [-1, 1]. Otherwise acos below yields NaN.
      float dotProduct = camVect.getX() * sunDirection.getX()
      	+ camVect.getY() * sunDirection.getY()
        + camVect.getZ() * sunDirection.getZ();
      
      // Angle between camera and sun
      float theta = 3.1415927f - FastMath.acos(dotProduct);

      // Compute nominal glow level from angle
      float nominalGlowLevel = 0;
      
      // theta is 0 when the camera looks straight against the sun direction vector (dot = -1) and
      // PI when it looks along it. Glow only starts inside glowRadius and only above intensity 50.
      // Example: glowStrength 0.5, intensity 100, theta at half of glowRadius gives 0.5 * 100 *
      // 0.01 * 0.5 = 0.25.
      if ((theta < glowRadius) &&
      		(intensity > 50)) {
      	
        // Into glowing
  			nominalGlowLevel = glowStrength * intensity
  					* 0.01f * (1 - theta / glowRadius);
      }

      // Adjust glow level as non-linear approach
      if (nominalGlowLevel > glowLevel) {
      	
      	// Set instantly in case of increase
      	glowLevel = nominalGlowLevel;
      }
      else {
      	
      	// Compute delayed decrease
      	glowLevel += tpf * 2.0f * (nominalGlowLevel - glowLevel);
      }
      
      // Clip at 0
      if (glowLevel < 0)
      	glowLevel = 0;
      
      // Apply the new settings to every material in the Sky
      applyBrightness();
	}
	
	/**
	 * Updates the direction of the light to be in sync with
	 * the sun direction
	 */
	public final void updateLightDirection() {
		
		// lights[1] is cast to DirectionalLight, so at least two lights must be configured and the
		// second must be directional. The shared lightDirection vector is refilled each call
		// instead of allocating a new one per frame.
		lightDirection.set(
      		sunDirection.getX(),
      		sunDirection.getY(),
      		sunDirection.getZ());
    
    ((DirectionalLight)lights[1]).setDirection(lightDirection);
	}
	
	/**
	 * Builds the geometry for displaying a sky cube
	 */
	public final void buildSkyCube() {

		hasSkyCube = false;
		
		// Drop old Sky Cube
		if (!SkyVisibility.isSkyCubeEnabled()) {
			
			skyCube = null;
			return;
		}
	
		// Construct an empty node for the sky cube
		skyCube = new Node();
		
		skyCube.setQueueBucket(RenderQueue.Bucket.Sky);
		skyCube.setCullHint(Spatial.CullHint.Never);
		
		// x plus
		if (textureXPlus != null) {

			// Sky cube faces reuse the materials made in loadSkyTextures, so this must run after a
			// load. Otherwise the geometries get null materials.
			Geometry geoTestLocal = new Geometry("SkyPlusX", new SkyQuadMesh(100, SkyFace.X_PLUS));
			
			// Select right material set
			geoTestLocal.setMaterial(materialXPlus);
			
			skyCube.attachChild(geoTestLocal);
			
			hasSkyCube = true;
		}

		// x minus
		if (textureXMinus != null) {

			Geometry geoTestLocal = new Geometry("SkyMinusX", new SkyQuadMesh(100, SkyFace.X_MINUS));
			
			// Select right material set
			geoTestLocal.setMaterial(materialXMinus);
			
			skyCube.attachChild(geoTestLocal);
			
			hasSkyCube = true;
		}
		
	    // z plus
		if (textureZPlus != null) {

			Geometry geoTestLocal = new Geometry("SkyPlusZ", new SkyQuadMesh(100, SkyFace.Z_PLUS));
			
			// Select right material set
			geoTestLocal.setMaterial(materialZPlus);
			
			skyCube.attachChild(geoTestLocal);
			
			hasSkyCube = true;
		}
		
		// z minus
		if (textureZMinus != null) {

			Geometry geoTestLocal = new Geometry("SkyMinusZ", new SkyQuadMesh(100, SkyFace.Z_MINUS));
			
			// Select right material set
			geoTestLocal.setMaterial(materialZMinus);
			
			skyCube.attachChild(geoTestLocal);
			
			hasSkyCube = true;
		}

		// y plus
		if (textureYPlus != null) {

			Geometry geoTestLocal = new Geometry("SkyPlusY", new SkyQuadMesh(100, SkyFace.Y_PLUS));
			
			// Select right material set
			geoTestLocal.setMaterial(materialYPlus);
			
			skyCube.attachChild(geoTestLocal);
			
			hasSkyCube = true;
		}
		
		// y minus
		if (textureYMinus != null) {

			Geometry geoTestLocal = new Geometry("SkyMinusY", new SkyQuadMesh(100, SkyFace.Y_MINUS));

			// Select right material set
			geoTestLocal.setMaterial(materialYMinus);
			
			skyCube.attachChild(geoTestLocal);
			
			hasSkyCube = true;
		}
			
		// A cube with no textured face is dropped, so getSkyCubeNode returns null rather than an
		// empty node.
		if (!hasSkyCube)
			skyCube = null;
	}
	
	/**
	 * Indicates if this Sky has a running SkyCube
	 * @return Boolean
	 */
	public final boolean isSkyCube() {
		
		return hasSkyCube;
	}
	
	/**
	 * Clears the skyCube
	 */
	public final void clearSkyCube() {
		
		hasSkyCube = false;
		skyCube = null;
	}
	
	/**
	 * Gets Sky cube node
	 * @return Node
	 */
	public final Node getSkyCubeNode() {
		
		return skyCube;
	}
	
	/**
	 * Gets list of objects
	 * @return Vector
	 */
	public final Vector getObjects() {
		
		return objects;
	}
	
	/**
	 * Gets list of object names
	 * @return Vector
	 */
	public final Vector getObjectNames() {
		
		return objectNames;
	}
	
	/**
	 * Gets currently assigned Sky model
	 * @return SkyModel
	 */
	public final SkyModel getSkyModel() {
		
		return skyModel;
	}

	/**
	 * Provides the starting position of a base
	 * @param airbase The desired airbase
	 */
	public final Point3f getPosition(short airbase) {
		
		// Id -2 is the favourite position and -1 is the fallback passed to resolvePosition. A copy
		// is returned, so callers can modify it freely. loadPositions must have run first, because
		// otherwise the map is null.
		if (positions.containsKey(airbase)) {
			
			PositionData temp2Data = (PositionData)positions.get(airbase);
			
			return new Point3f(temp2Data.position);
		}
		
		// Get local version of selected position id
		PositionData tempData = settings.resolvePosition(airbase,
		    (PositionData)positions.get((short)-1));
		
		return new Point3f(tempData.position);
	}
	
	/**
	 * Provides a plane starting position
	 * @param id The desired plane position
	 */
	public final Point3f getPlanePosition(short id) {
		
		// This position is contained?
		if (planePositions.containsKey(id)) {
			
			// Return the contained position
			PositionData temp2Data = (PositionData)planePositions.get(id);
			
			return new Point3f(temp2Data.position);
		}
		
		// Get local version of selected plane position id
		PositionData tempData = settings.resolvePosition(id,
			  (PositionData)planePositions.get((short)-1));
		
		return new Point3f(tempData.position);
	}
	
	/**
	 * @param airbase Requested position id
	 * @return float The starting angle
	 */
	public final float getAngle(short airbase) {

		// Unknown ids fall back to entry -1, which must exist, or the lookup below fails.
		if (!positions.containsKey(airbase)) {
			
			airbase = -1;
		}
		
		PositionData tempData = (PositionData)positions.get(airbase);
		
		return tempData.angle;
	}

	/**
	 * @param id Requested plane position id
	 * @return float The starting angle
	 */
	public final float getPlaneAngle(short id) {
		
		if (!planePositions.containsKey(id)) {
			
			id = -1;
		}
		
		PositionData tempData = (PositionData)planePositions.get(id);
		
		return tempData.angle;
	}
	
	/**
	 * Provides the stored positions
	 * @param planePositionsFlag Indicates if plane positions are needed
	 * @return HashMap
	 */
	public final HashMap getPositions(boolean planePositionsFlag) {
		
		if (planePositionsFlag) {
			
			return planePositions;
		}
		else {
			
			return positions;
		}
	}

	/**
	 * Provides the stored preset information
	 * @return HashMap
	 */
	public final HashMap getPresets() {
		
		return presets;
	}
	
	/**
	 * Updates favorite position of Sky
	 * @param playerX The player X
	 * @param playerZ The player Z
	 * @param playerAngle The player Angle
	 * @param planePositionsFlag Indicates if this is about sector or plane
	 */
	public final void saveFavorite(final float playerX, final float playerZ,
			final float playerAngle, final boolean planePositionsFlag) {

		// Write position and angle
		settings.setValue((planePositionsFlag ? "Plane" : "")
				+ "StartPositionFavorite",
				playerX + "," + "0" + "," + playerZ);

		// The angle is stored in whole degrees (radians times 57.295776, so 1.5708 becomes 90),
		// while the in-memory entry keeps radians. The saved y is always 0. Entry -2 must already
		// exist in the chosen map.
		settings.setValue((planePositionsFlag ? "Plane" : "")
				+ "StartAngleFavorite",
				"" + (int)(playerAngle * 57.295776f));

		// Save data
		settings.save();
		
		// Store values
		HashMap positionSet = (planePositionsFlag ? planePositions : positions);
		
		((PositionData)positionSet.get((short)-2)).angle = playerAngle;

		((PositionData)positionSet.get((short)-2)).position[0] = playerX;
		((PositionData)positionSet.get((short)-2)).position[2] = playerZ;
	}

	/**
	 * List of the places where the pilot can stand
	 */
	private HashMap pilotPositions;

	/**
	 * Provides the pilot positions (PilotPosition by Short id, from -1 on)
	 * @return HashMap
	 */
	public final HashMap getPilotPositions() {

		return pilotPositions;
	}
}
