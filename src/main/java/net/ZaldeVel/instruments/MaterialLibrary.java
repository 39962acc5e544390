package net.ZaldeVel.instruments;

import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.settings.HudSettings;

/**
 * The HUD's colours, as the HUD lightness of the settings (1 to 4) has them: color for its lines and
 * figures, primary the material of the instruments' dark background, secondary that of their lines.
 */
public final class MaterialLibrary
{
	private static MaterialLibrary instance;

	public final ColorRGBA color;

	public final Material primary, secondary;

	/**
	 * Built once, on the first call; a later change of the HUD lightness does not reach it.
	 */
	public static synchronized MaterialLibrary get()
	{
		if (instance == null)
			instance = new MaterialLibrary();
		return instance;
	}

	private MaterialLibrary()
	{
		// Lightness 1 gives 0.7 and 4 gives 1.15; red and blue are 0.3 times that.
		float light = 0.55f + 0.15f * HudSettings.getInstance().getHudLightness();
		color = new ColorRGBA(0.3f * light, light, 0.3f * light, 1);
		// Black at 45 % opacity; the alpha blending set in material() lets the scene show through.
		primary = material(new ColorRGBA(0, 0, 0, 0.45f));
		secondary = material(color);
	}

	private static Material material(ColorRGBA color)
	{
		Material material = new Material(AssetHub.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
		material.setColor("Color", color);
		// Alpha blending makes the colour's alpha value take effect.
		material.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		return material;
	}
}
