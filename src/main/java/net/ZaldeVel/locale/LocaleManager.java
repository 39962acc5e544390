package net.ZaldeVel.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Holds the current language (0 English, 1 German) and its Localizer. The texts are read from
 * locale/strings.properties and locale/strings_de.properties on the class path.
 */
public final class LocaleManager
{
	/**
	 * The index is the language number. LANGUAGE_NAMES must keep the same order.
	 */
	private static final String[] LANGUAGES = { "en", "de" };

	private static LocaleManager instance;

	private Localizer localizer;

	private LocaleManager()
	{
		// Field initializers, listeners included, run before this body, so setLanguage finds an
		// empty, non-null list.
		setLanguage(0);
	}

	/**
	 * Synchronized, so that callers on different threads get a single instance.
	 */
	public static synchronized LocaleManager getInstance()
	{
		if (instance == null)
			instance = new LocaleManager();
		return instance;
	}

	public Localizer getLocalizer()
	{
		return localizer;
	}

	public void setLanguage(int language)
	{
		Properties texts = new Properties();
		// English is loaded first and the other language on top, so a key missing in German falls
		// back to English.
		load(texts, "locale/strings.properties");
		// A language above 1 throws ArrayIndexOutOfBoundsException here, before any state changes.
		if (language > 0)
			load(texts, "locale/strings_" + LANGUAGES[language] + ".properties");
		// A new Localizer replaces the old one; holders of the old one keep the old language,
		// which is why setTexts fetches it again.
		localizer = new Localizer(texts);
		this.language = language;
		for (LocaleListener listener : listeners)
			listener.fillMenuItems();
	}

	private static void load(Properties texts, String resource)
	{
		try (InputStream in = LocaleManager.class.getClassLoader().getResourceAsStream(resource))
		{
			// A missing resource gives a null stream, so the reader throws NullPointerException
			// and the texts loaded so far are kept.
			texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		catch (IOException | NullPointerException e)
		{
			System.out.println("Missing texts: " + resource);
		}
	}

	private int language;

	public boolean isGerman()
	{
		return language == 1;
	}

	private final java.util.List<LocaleListener> listeners = new java.util.ArrayList<LocaleListener>();

	/**
	 * The listener sets its texts again whenever the language changes.
	 */
	public void addListener(LocaleListener listener)
	{
		listeners.add(listener);
	}

	public boolean isFrench()
	{
		return LANGUAGES[language].equals("fr");
	}

	/** The locale keys of the languages' names */
	private static final String[] LANGUAGE_NAMES = { "english", "german" };

	public int getLanguageCount()
	{
		return LANGUAGES.length;
	}

	/**
	 * The language's name in the current language.
	 */
	public String getLanguageName(int language)
	{
		return localizer.getString(LANGUAGE_NAMES[language]);
	}
}
