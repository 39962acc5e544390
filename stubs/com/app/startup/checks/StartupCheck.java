/*
 * Stand-in for com.app.startup.checks.StartupCheck, an outside start-up check that is not
 * available. Written from its caller (SERVER.main): it checks the Java runtime the program runs
 * on. It is no licence check and knows no key.
 */
package com.app.startup.checks;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class StartupCheck
{
	/** The Java release the build targets (maven.compiler.release). */
	private static final int REQUIRED_JAVA = 17;

	/** Why the check fails, or null when it passes. */
	private static String problem;

	public static void initialize()
	{
		int running = Runtime.version().feature();
		problem = running < REQUIRED_JAVA ? "Java " + REQUIRED_JAVA + " or newer is needed, but this is Java " + running + "." : null;
	}

	/**
	 * Says why the check failed, in a dialog under parent when there is one and a display, else
	 * on the console, and returns false; returns true when it passed.
	 */
	public static boolean verify(Component parent)
	{
		if (problem == null)
			return true;
		if (parent != null && !GraphicsEnvironment.isHeadless())
			JOptionPane.showMessageDialog(parent, problem, "Start-up check", JOptionPane.ERROR_MESSAGE);
		else
			System.out.println(problem);
		return false;
	}
}
