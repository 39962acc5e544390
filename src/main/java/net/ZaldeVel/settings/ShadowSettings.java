/*
 * Keeps the scene's shadow options as named values in one properties file. Each getter reads its
 * key with a built-in default, and apply writes all twenty-one keys and then stores them in one
 * go. Heli, box, ball, balloon, cage, pylon, basket and rotor each have a cast flag and a receive
 * flag; line and symbol only have a cast flag.
 */
package net.ZaldeVel.settings;

/**
 * Which objects cast and receive shadows, the shadow split lambda, the shadow intensity and the
 * edge filter (an index into the dialog's list). Kept in shadows.properties in the config folder;
 * the scene reads them when it is built.
 */
public final class ShadowSettings
{
	/**
	 * Made on the first getInstance call and shared afterwards, so the getters and apply work on
	 * the same values.
	 */
	private static ShadowSettings instance;

	/**
	 * Every key read or written below lives in this one file.
	 */
	private final PropertiesFile values = new PropertiesFile("shadows.properties");

	public static synchronized ShadowSettings getInstance()
	{
		if (instance == null)
			instance = new ShadowSettings();
		return instance;
	}

	/**
	 * By default heli, balloon and rotor cast shadows but do not receive them, while box, ball,
	 * cage, pylon and basket both cast and receive.
	 */
	public boolean isCastShadowHeli() { return values.getBoolean("castHeli", true); }
	public boolean isReceiveShadowHeli() { return values.getBoolean("receiveHeli", false); }
	public boolean isCastShadowBox() { return values.getBoolean("castBox", true); }
	public boolean isReceiveShadowBox() { return values.getBoolean("receiveBox", true); }
	public boolean isCastShadowBall() { return values.getBoolean("castBall", true); }
	public boolean isReceiveShadowBall() { return values.getBoolean("receiveBall", true); }
	public boolean isCastShadowBalloon() { return values.getBoolean("castBalloon", true); }
	public boolean isReceiveShadowBalloon() { return values.getBoolean("receiveBalloon", false); }
	public boolean isCastShadowCage() { return values.getBoolean("castCage", true); }
	public boolean isReceiveShadowCage() { return values.getBoolean("receiveCage", true); }
	public boolean isCastShadowPylon() { return values.getBoolean("castPylon", true); }
	public boolean isReceiveShadowPylon() { return values.getBoolean("receivePylon", true); }
	public boolean isCastShadowBasket() { return values.getBoolean("castBasket", true); }
	public boolean isReceiveShadowBasket() { return values.getBoolean("receiveBasket", true); }
	/**
	 * Line and symbol default to casting no shadow and have no receive key at all.
	 */
	public boolean isCastShadowLine() { return values.getBoolean("castLine", false); }
	public boolean isCastShadowRotor() { return values.getBoolean("castRotor", true); }
	public boolean isReceiveShadowRotor() { return values.getBoolean("receiveRotor", false); }
	public boolean isCastShadowSymbol() { return values.getBoolean("castSymbol", false); }
	/**
	 * While their keys are missing, lambda defaults to 0.65 and intensity to 0.5.
	 */
	public float getShadowLambda() { return values.getFloat("lambda", 0.65f); }
	public float getShadowIntensity() { return values.getFloat("intensity", 0.5f); }
	/**
	 * A list index rather than a measure; while the key is missing it defaults to entry 1.
	 */
	public int getEdgeFiltering() { return values.getInt("edgeFiltering", 1); }

	/**
	 * Parameters come in the same order as the getters, and each one is set under the key its
	 * getter reads, so changing a key name must happen in both places.
	 */
	public void apply(boolean castHeli, boolean receiveHeli, boolean castBox, boolean receiveBox, boolean castBall, boolean receiveBall,
			boolean castBalloon, boolean receiveBalloon, boolean castCage, boolean receiveCage, boolean castPylon, boolean receivePylon,
			boolean castBasket, boolean receiveBasket, boolean castLine, boolean castRotor, boolean receiveRotor, boolean castSymbol,
			float lambda, float intensity, int edgeFiltering)
	{
		values.set("castHeli", castHeli);
		values.set("receiveHeli", receiveHeli);
		values.set("castBox", castBox);
		values.set("receiveBox", receiveBox);
		values.set("castBall", castBall);
		values.set("receiveBall", receiveBall);
		values.set("castBalloon", castBalloon);
		values.set("receiveBalloon", receiveBalloon);
		values.set("castCage", castCage);
		values.set("receiveCage", receiveCage);
		values.set("castPylon", castPylon);
		values.set("receivePylon", receivePylon);
		values.set("castBasket", castBasket);
		values.set("receiveBasket", receiveBasket);
		values.set("castLine", castLine);
		values.set("castRotor", castRotor);
		values.set("receiveRotor", receiveRotor);
		values.set("castSymbol", castSymbol);
		values.set("lambda", lambda);
		values.set("intensity", intensity);
		values.set("edgeFiltering", edgeFiltering);
		// A single store after all twenty-one sets writes the whole set together rather than once
		// per key.
		values.store();
	}
}
