package net.ZaldeVel.settings;

/**
 * The autorotation training's settings: the time after which it acts (an index into AR_SECONDS),
 * whether failures are active, and which failures are activated. Kept in failures.properties in the
 * config folder; every setter writes the file.
 */
public final class FailureSettings
{
	/** The autorotation times the dialog offers, s */
	public static final int[] AR_SECONDS = { 1, 2, 5, 10, 20, 30, 60 };

	/** The failures, by id: the motor stops; the tail rotor is lost */
	private static final String[] FAILURE_IDS = { "Motor", "TailRotor" };

	private static FailureSettings instance;

	/**
	 * Read once when the instance is made. Later changes reach the file only through the setters.
	 */
	private final PropertiesFile values = new PropertiesFile("failures.properties");

	public static synchronized FailureSettings getInstance()
	{
		if (instance == null)
			instance = new FailureSettings();
		return instance;
	}

	public int getFailureCount()
	{
		return FAILURE_IDS.length;
	}

	/**
	 * The id of the failure in the dialog's row index; its name is the text "f" + id.
	 */
	public String getFailureId(int index)
	{
		return FAILURE_IDS[index];
	}

	/**
	 * The default 3 points to 10 s in AR_SECONDS.
	 */
	public int getArTimeIndex() { return values.getInt("arTime", 3); }
	public void setArTimeIndex(int value) { values.set("arTime", value); values.store(); }

	public boolean isActive() { return values.getBoolean("active", false); }
	public void setActive(boolean value) { values.set("active", value); values.store(); }

	/**
	 * The key is "failure" plus the id, e.g. "failureMotor". index must be below
	 * getFailureCount().
	 */
	public boolean isActivated(int index) { return values.getBoolean("failure" + FAILURE_IDS[index], false); }
	public void setActivated(int index, boolean value) { values.set("failure" + FAILURE_IDS[index], value); values.store(); }
}
