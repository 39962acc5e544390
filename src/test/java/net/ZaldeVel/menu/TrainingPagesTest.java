package net.ZaldeVel.menu;

import static net.ZaldeVel.TestHost.host;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.HeadlessException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.ZaldeVel.assets.AssetHub;
import net.ZaldeVel.locale.LocaleManager;

import org.junit.jupiter.api.Test;

/**
 * The training threads open the page of the client's language: each reads its page without a
 * problem, and with that page taken away the error log names it. (The window itself can't open
 * without a display.)
 */
class TrainingPagesTest
{
	@Test
	void eachPageIsReadInTheLanguage() throws Exception
	{
		// Called for the host's start-up, which the data path and the error log below rely on.
		host();
		Path data = Paths.get(AssetHub.getDataPath()), log = Paths.get(AssetHub.getBasePath(), "errorlog.txt");
		// Each row holds a language index, a thread and the page it must read. Language 0 reads
		// the "_e" pages.
		Object[][] pages = { { 0, new TailTrainingThread(null), "tailtraining_e.html" }, { 1, new TailTrainingThread(null), "tailtraining.html" },
				{ 0, new FunnelTrainingThread(null), "funneltraining_e.html" }, { 1, new FunnelTrainingThread(null), "funneltraining.html" },
				{ 0, new PlaneTrainingThread(null), "tailtraining_plane_e.html" }, { 1, new PlaneTrainingThread(null), "tailtraining_plane.html" } };
		try
		{
			for (Object[] page : pages)
			{
				LocaleManager.getInstance().setLanguage((Integer) page[0]);
				Path file = data.resolve((String) page[2]), away = data.resolve("away");
				String before = Files.readString(log);
				open((Thread) page[1]);
				// A page read without a problem adds nothing to the error log.
				assertEquals(before, Files.readString(log), page[2] + " is read");
				Files.move(file, away);
				open((Thread) page[1]);
				// The page is put back before the assertion, so a failure leaves the data files
				// whole.
				Files.move(away, file);
				// Only what was logged since before is searched, so an older entry can't pass.
				assertTrue(Files.readString(log).substring(before.length()).contains("/" + page[2] + ":"), "the page read is " + page[2]);
			}
		}
		finally
		{
			LocaleManager.getInstance().setLanguage(0);
		}
	}

	/**
	 * The thread is run on the test thread, not started, and the HeadlessException from its window
	 * is swallowed.
	 */
	private static void open(Thread thread)
	{
		try
		{
			thread.run();
		}
		catch (HeadlessException e)
		{
		}
	}
}
