/*
 * Stand-in for a joystick, which these machines lack: a JInput controller environment, loaded by
 * JInput when the system property jinput.plugins names this class. It offers the sticks listed in
 * the text file that the system property heliX.stickFile names, and reads their values from the
 * same file on each poll, so that a user or a test moves a stick by editing the file:
 *
 *   # Stand-in sticks
 *   stick Stand-in Stick
 *   axis X Axis 0.25
 *   axis Y Axis -1
 *   button Button 0 1
 *
 * "stick <name>" begins a stick; each "axis <name> <value>" (-1 to 1) and "button <name> <value>"
 * (0 released, 1 pressed) after it is one of its components. The list of sticks is read once, when
 * JInput first asks for its controllers; on a poll a stick takes the values of its place in the
 * file, each component those of its place in the stick. Lines starting with # are comments.
 */
package net.java.games.input;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class StandInEnvironmentPlugin extends ControllerEnvironment
{
	private static final Component.Identifier[] AXES = { Component.Identifier.Axis.X, Component.Identifier.Axis.Y,
			Component.Identifier.Axis.Z, Component.Identifier.Axis.RX, Component.Identifier.Axis.RY, Component.Identifier.Axis.RZ,
			Component.Identifier.Axis.SLIDER };

	private Controller[] sticks;

	@Override
	public boolean isSupported()
	{
		return true;
	}

	@Override
	public synchronized Controller[] getControllers()
	{
		if (sticks == null)
		{
			List<Controller> list = new ArrayList<Controller>();
			List<String[]> lines = read();
			for (int i = 0; i < lines.size(); i++)
				if (lines.get(i)[0].equals("stick"))
				{
					List<StandInComponent> components = new ArrayList<StandInComponent>();
					int axes = 0, buttons = 0;
					for (int j = i + 1; j < lines.size() && !lines.get(j)[0].equals("stick"); j++)
						if (lines.get(j)[0].equals("axis"))
							components.add(new StandInComponent(lines.get(j)[1], AXES[Math.min(axes++, AXES.length - 1)], true));
						else if (lines.get(j)[0].equals("button"))
							components.add(new StandInComponent(lines.get(j)[1], button(buttons++), false));
					list.add(new StandInStick(lines.get(i)[1], list.size(), components.toArray(new StandInComponent[0])));
				}
			sticks = list.toArray(new Controller[0]);
		}
		return sticks;
	}

	private static Component.Identifier button(int place)
	{
		try
		{
			return (Component.Identifier) Component.Identifier.Button.class.getField("_" + Math.min(place, 31)).get(null);
		}
		catch (ReflectiveOperationException e)
		{
			return Component.Identifier.Button.UNKNOWN;
		}
	}

	/**
	 * The file's lines that are not empty or comments, each as { kind, name, value }; a stick's
	 * line has no value. Nothing when the property is not set or the file can't be read.
	 */
	static List<String[]> read()
	{
		List<String[]> lines = new ArrayList<String[]>();
		String file = System.getProperty("heliX.stickFile");
		if (file == null)
			return lines;
		try
		{
			for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8))
			{
				line = line.trim();
				int space = line.indexOf(' ');
				if (line.isEmpty() || line.startsWith("#") || space < 0)
					continue;
				String kind = line.substring(0, space), rest = line.substring(space + 1).trim();
				int last = rest.lastIndexOf(' ');
				if (kind.equals("stick") || last < 0)
					lines.add(new String[] { kind, rest, "0" });
				else
					lines.add(new String[] { kind, rest.substring(0, last).trim(), rest.substring(last + 1) });
			}
		}
		catch (IOException e)
		{
			System.out.println("Stand-in sticks: can't read " + file + ": " + e.getMessage());
		}
		return lines;
	}

	/**
	 * One stick of the file, found again on each poll by its place among the sticks.
	 */
	private static final class StandInStick implements Controller
	{
		private final String name;

		private final int place;

		private final StandInComponent[] components;

		private EventQueue events = new EventQueue(32);

		StandInStick(String name, int place, StandInComponent[] components)
		{
			this.name = name;
			this.place = place;
			this.components = components;
		}

		/**
		 * JInput's own controllers put an event for each changed component into the event queue on
		 * poll; this poll only sets values, so the queue stays empty and only getPollData shows
		 * stick moves.
		 */
		@Override
		public boolean poll()
		{
			List<String[]> lines = read();
			int stick = -1, component = 0;
			for (String[] line : lines)
				if (line[0].equals("stick"))
					stick++;
				else if (stick == place && component < components.length)
				{
					try
					{
						components[component].value = Float.parseFloat(line[2]);
					}
					catch (NumberFormatException e)
					{
						// A value being written: the last one stays.
					}
					component++;
				}
			return true;
		}

		@Override
		public Controller[] getControllers()
		{
			return new Controller[0];
		}

		@Override
		public Type getType()
		{
			return Type.STICK;
		}

		@Override
		public Component[] getComponents()
		{
			return components;
		}

		@Override
		public Component getComponent(Component.Identifier id)
		{
			for (Component c : components)
				if (c.getIdentifier() == id)
					return c;
			return null;
		}

		@Override
		public Rumbler[] getRumblers()
		{
			return new Rumbler[0];
		}

		@Override
		public void setEventQueueSize(int size)
		{
			events = new EventQueue(size);
		}

		@Override
		public EventQueue getEventQueue()
		{
			return events;
		}

		@Override
		public PortType getPortType()
		{
			return PortType.USB;
		}

		@Override
		public int getPortNumber()
		{
			return place;
		}

		@Override
		public String getName()
		{
			return name;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}

	private static final class StandInComponent implements Component
	{
		private final String name;

		private final Identifier id;

		private final boolean analog;

		volatile float value;

		StandInComponent(String name, Identifier id, boolean analog)
		{
			this.name = name;
			this.id = id;
			this.analog = analog;
		}

		@Override
		public Identifier getIdentifier()
		{
			return id;
		}

		@Override
		public boolean isRelative()
		{
			return false;
		}

		@Override
		public boolean isAnalog()
		{
			return analog;
		}

		@Override
		public float getDeadZone()
		{
			return 0;
		}

		@Override
		public float getPollData()
		{
			return value;
		}

		@Override
		public String getName()
		{
			return name;
		}
	}
}
