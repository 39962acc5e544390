package net.ZaldeVel.scene;

import java.io.File;

import com.jme3.effect.ParticleEmitter;
import com.jme3.effect.ParticleMesh;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;
import com.jme3.math.Vector3f;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Box;
import com.jme3.scene.shape.Quad;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.settings.SettingsFile;
import net.ZaldeVel.settings.HudSettings;
import net.ZaldeVel.settings.ShadowSettings;
import net.ZaldeVel.sky.SkyDome;
import net.ZaldeVel.sound.AircraftSounds;
import net.ZaldeVel.world.aircraft.Airframe;
import net.ZaldeVel.world.particle.ParticleSystem;

import org.openmali.vecmath2.Point3f;

/**
 * Builds the scene from the content in the data folder. An airport is data/&lt;name&gt;/&lt;name&gt;.xml:
 * its sky (the pictures "SkyTexture"_left ... _back beside it, of the "SkyType"), the start
 * positions and presets, the colours of the ambient light and the sun ("AmbientLight",
 * "SunLight", r,g,b), "SunDirection" (x,y,z), "Brightness" (0..120) and a flat ground of
 * "GroundColor". An aircraft is a box of "BoxSize" (width, height, length in m) and "Color" on
 * the stand-in motion of Airframe, with the sounds its file names (AircraftSounds); a plane (from
 * the plane folder) starts on the plane positions.
 */
public final class SceneLoader
{
	/**
	 * The side of the ground in m; the quad is 4000 by 4000, centred under the origin.
	 */
	private static final float GROUND_SIZE = 4000;

	private final GuiHost game;

	private SkyDome sky;

	private AircraftModel aircraft;

	private AircraftSounds sounds;

	/** The own aircraft's smoke, while GameSettings switches it on. */
	private ParticleEmitter smoke;

	public SceneLoader(GuiHost game)
	{
		this.game = game;
	}

	public SkyDome getSkyDome()
	{
		return sky;
	}

	public AircraftModel getAircraftModel()
	{
		return aircraft;
	}

	/**
	 * The window's new size, which the camera takes.
	 */
	public void resize(int width, int height, boolean fullScreen)
	{
		game.getCamera().resize(width, height, false);
	}

	/**
	 * Replaces the airport and puts the aircraft on its start position gate (-2 the favourite, -1 the
	 * default). The two flags and the count are what the frame loop passes; this loader has no use
	 * for them.
	 */
	public void loadAirport(String airport, short gate, boolean flag1, boolean flag2, int steps)
	{
		String folder = AssetHub.getDataPath() + airport + File.separator;
		SettingsFile definition = new SettingsFile(folder + airport + ".xml");
		// The new sky is built in full before the old one is taken out, so a file that fails to
		// load leaves the old airport in the scene.
		SkyDome next = new SkyDome(folder, airport + ".xml", game, definition);
		next.setName(airport);
		next.loadPositions();
		next.loadPresets();
		next.loadSkyTextures(airport + "/" + definition.getString("SkyTexture", "sky"),
				definition.getString("SkyType", "SkyBox"), 0, null, 100, false, null);
		// configure colours lights[0], the ambient light, with its "diffuse" colour and lights[1], the
		// sun, with its "ambient" one
		next.configure(game.getLights(), 1, 1, 0, false, floats(definition, "AmbientLight", "0.4,0.4,0.4"),
				floats(definition, "SunLight", "0.8,0.8,0.8"));
		float[] sun = floats(definition, "SunDirection", "-1,-2,-1");
		next.setSunDirection(new org.openmali.vecmath2.Vector3f(sun[0], sun[1], sun[2]));
		next.updateLightDirection();
		// Brightness is read as a float and cut to an int, so 99.7 gives 99.
		next.setBrightness((int) definition.getFloat("Brightness", false, 100));
		Geometry ground = new Geometry("Ground", new Quad(GROUND_SIZE, GROUND_SIZE));
		// The quad lies in the x-y plane facing +z. Turning it -90° about x lays it flat, facing
		// up. The translation then centres it, so x and z both run from -2000 to 2000.
		ground.rotate(-FastMath.HALF_PI, 0, 0);
		ground.setLocalTranslation(-GROUND_SIZE / 2, 0, GROUND_SIZE / 2);
		ground.setMaterial(material(floats(definition, "GroundColor", "0.3,0.5,0.2")));
		ground.setShadowMode(RenderQueue.ShadowMode.Receive);
		next.attachChild(ground);
		if (sky != null)
			sky.removeFromParent();
		sky = next;
		game.getSceneNode().attachChild(sky);
		// On the first airport there is no aircraft yet; loadAircraft places it when it comes.
		if (aircraft != null)
			place(gate);
		game.airportLoaded();
	}

	/**
	 * Loads the airport and the aircraft (its file) on the given start position, or when that is
	 * null on the airport's favourite start position.
	 */
	public void loadBasicObjects(String scenery, String aircraftFile, Point3f startPosition, float startRotation, int steps, boolean flag)
	{
		// An aircraft already loaded is placed here on the favourite start position, then replaced
		// and placed again by loadAircraft.
		loadAirport(scenery, (short) -2, false, false, steps);
		loadAircraft(aircraftFile, startPosition, startRotation);
	}

	/**
	 * Replaces the aircraft by the one of the file, on the given start position, or when that is null
	 * on the airport's favourite start position.
	 */
	public void loadAircraft(String file, Point3f startPosition, float startRotation)
	{
		SettingsFile definition = new SettingsFile(file);
		// The aircraft's name falls back to the file path.
		Airframe frame = new Airframe(definition.getString("name", file), game.getAxes());
		frame.setCamera(game.getCamera());
		float[] size = floats(definition, "BoxSize", "0.3,0.35,1.1");
		// Box takes half extents, so BoxSize 0.3,0.35,1.1 makes a box 0.3 wide, 0.35 high and 1.1
		// long.
		Geometry body = new Geometry("Body", new Box(size[0] / 2, size[1] / 2, size[2] / 2));
		// The body is raised by half its height, 0.175 for the default, so its bottom rests at the
		// frame's origin.
		body.setLocalTranslation(0, size[1] / 2, 0);
		body.setMaterial(material(floats(definition, "Color", "0.8,0.8,0.8")));
		frame.attachChild(body);
		ShadowSettings shadows = ShadowSettings.getInstance();
		boolean cast = shadows.isCastShadowHeli(), receive = shadows.isReceiveShadowHeli();
		// Cast and receive map onto the four shadow modes: both gives CastAndReceive, and neither
		// gives Off.
		frame.setShadowMode(cast ? (receive ? RenderQueue.ShadowMode.CastAndReceive : RenderQueue.ShadowMode.Cast)
				: (receive ? RenderQueue.ShadowMode.Receive : RenderQueue.ShadowMode.Off));
		// The old aircraft leaves the scene only after the new frame is built.
		if (aircraft != null)
			removeAircraft();
		aircraft = new AircraftModel(file, frame);
		game.moveModel = frame;
		// Axes 1 and 2 take the same sensitivity from the HUD settings.
		frame.setAxisSensitivity(1, HudSettings.getInstance().getSensitivity());
		frame.setAxisSensitivity(2, HudSettings.getInstance().getSensitivity());
		game.getSceneNode().attachChild(frame);
		UpdateLoop.getInstance().register(frame);
		// The field is cleared first, so an emitter of the aircraft before is not kept when smoke
		// is off.
		smoke = null;
		if (GameSettings.getInstance().isSmokeOwnHeli())
		{
			// There are at most 100 particles, each living 1 to 3 s and growing from 0.2 to 1.5
			// while fading to clear.
			smoke = new ParticleEmitter("Smoke", ParticleMesh.Type.Triangle, 100);
			smoke.setMaterial(new Material(game.getAssetManager(), "Common/MatDefs/Misc/Particle.j3md"));
			smoke.setStartColor(new ColorRGBA(0.85f, 0.85f, 0.85f, 0.6f));
			smoke.setEndColor(new ColorRGBA(0.85f, 0.85f, 0.85f, 0));
			smoke.setStartSize(0.2f);
			smoke.setEndSize(1.5f);
			smoke.setLowLife(1);
			smoke.setHighLife(3);
			smoke.getParticleInfluencer().setInitialVelocity(new Vector3f(0, 0.5f, 0));
			smoke.setGravity(0, -0.2f, 0);
			frame.attachChild(smoke);
			ParticleSystem.getInstance().add(smoke);
		}
		sounds = new AircraftSounds(game, frame, definition, new File(file).getParent());
		// Without a start position, the aircraft goes to the favourite start position (-2) with
		// that position's heading.
		if (startPosition == null)
			place((short) -2);
		else
			start(new Vector3f(startPosition.getX(), startPosition.getY(), startPosition.getZ()), startRotation);
		game.aircraftLoaded();
	}

	/**
	 * Takes the aircraft flown out of the scene, with its sounds and smoke. It stays the aircraft
	 * flown, standing still where it was for the cameras and the HUD, until another is loaded.
	 */
	public void removeAircraft()
	{
		// The frame loop stops moving the aircraft before it leaves the scene; the field still
		// holds it afterwards.
		UpdateLoop.getInstance().unregister(aircraft);
		aircraft.getModelPart().removeFromParent();
		sounds.release();
		ParticleSystem.getInstance().remove(smoke);
	}

	/**
	 * The sounds of the aircraft flown, null before one is loaded.
	 */
	public AircraftSounds getSounds()
	{
		return sounds;
	}

	/**
	 * Whether the aircraft flown is a plane.
	 */
	public boolean isPlane()
	{
		// A plane is an aircraft whose file sits in a folder inside a folder named plane, as in
		// data/plane/Cub/Cub.xml.
		return new File(aircraft.getFileName()).getParentFile().getParentFile().getName().equals("plane");
	}

	private void place(short gate)
	{
		// Planes and other aircraft use separate lists of start positions under the same gate id.
		Point3f position = isPlane() ? sky.getPlanePosition(gate) : sky.getPosition(gate);
		float angle = isPlane() ? sky.getPlaneAngle(gate) : sky.getAngle(gate);
		start(new Vector3f(position.getX(), position.getY(), position.getZ()), angle);
	}

	private void start(Vector3f position, float heading)
	{
		Airframe frame = (Airframe) aircraft.getModelPart();
		frame.setStart(position, heading);
		// reset comes after setStart, so the aircraft resets to the new start.
		frame.reset();
		// The cameras re-read their settings and follow from the frame's position after the reset.
		Cameras.follow(frame, frame.getPosition(), heading);
	}

	private Material material(float[] color)
	{
		Material material = new Material(game.getAssetManager(), "Common/MatDefs/Light/Lighting.j3md");
		// Without UseMaterialColors the Lighting material ignores the Diffuse and Ambient colours.
		material.setBoolean("UseMaterialColors", true);
		material.setColor("Diffuse", new ColorRGBA(color[0], color[1], color[2], 1));
		material.setColor("Ambient", new ColorRGBA(color[0], color[1], color[2], 1));
		return material;
	}

	/**
	 * The numbers of the key's value, "a,b,...".
	 */
	public static float[] floats(SettingsFile definition, String key, String defaultValue)
	{
		// The value is split at commas and each part trimmed, so "0.4, 0.4,0.4" gives three values
		// of 0.4. A part that is not a number throws NumberFormatException.
		String[] parts = definition.getString(key, defaultValue).split(",");
		float[] values = new float[parts.length];
		for (int i = 0; i < parts.length; i++)
			values[i] = Float.parseFloat(parts[i].trim());
		return values;
	}
}
