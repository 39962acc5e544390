package net.ZaldeVel.video;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.ZaldeVel.assets.AssetHub;

/**
 * A recorded flight: its name and comment, the aircraft that flew it (its file below the data
 * folder) and one frame per rendered frame. A frame holds, in this order, the seconds since the
 * recording began, the position (x, y, z), heading, nick and roll (rad, as Airframe keeps them), the
 * control axes pitch, aileron, elevator and rudder, and the rotor speed.
 * <p>
 * Its file (UTF-8) has the lines "name=", "comment=" and "aircraft=" followed by the value, then one
 * line per frame with its values separated by spaces.
 */
public final class Flight
{
	/** The values of a frame */
	public static final int FRAME_SIZE = 12;

	public String name = "", comment = "";

	public final String aircraft;

	public final List<float[]> frames = new ArrayList<>();

	public Flight(String aircraft)
	{
		this.aircraft = aircraft;
	}

	public void write(File file) throws IOException
	{
		// Name and comment must hold no line break, or read would take the rest of the text as a
		// frame.
		StringBuilder text = new StringBuilder("name=" + name + "\ncomment=" + comment + "\naircraft=" + aircraft + "\n");
		for (float[] frame : frames)
		{
			// Each frame must hold at least FRAME_SIZE values; any beyond that are not written.
			for (int i = 0; i < FRAME_SIZE; i++)
				text.append(i == 0 ? "" : " ").append(frame[i]);
			text.append('\n');
		}
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Reads the file; one that is not a flight file, has no frame, a frame of other than FRAME_SIZE
	 * numbers, or names an aircraft that is not there, is refused.
	 */
	public static Flight read(File file) throws IOException
	{
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		// The aircraft value is appended to the data path as it stands, so it must be relative to
		// that folder, as recording stores it.
		if (lines.size() < 4 || !lines.get(0).startsWith("name=") || !lines.get(1).startsWith("comment=")
				|| !lines.get(2).startsWith("aircraft=") || !new File(AssetHub.getDataPath() + lines.get(2).substring(9)).isFile())
			throw new IOException("Not a flight file: " + file);
		// substring(9) drops "aircraft=", just as 5 drops "name=" and 8 drops "comment=".
		Flight flight = new Flight(lines.get(2).substring(9));
		flight.name = lines.get(0).substring(5);
		flight.comment = lines.get(1).substring(8);
		// Every line after the three header lines is a frame, so a blank trailing line is refused;
		// the size check above ensures at least one frame.
		for (String line : lines.subList(3, lines.size()))
		{
			// Only single spaces may separate values; two spaces in a row give an empty value, and
			// the frame is refused.
			String[] values = line.trim().split(" ");
			if (values.length != FRAME_SIZE)
				throw new IOException("Broken frame in " + file + ": " + line);
			float[] frame = new float[FRAME_SIZE];
			try
			{
				for (int i = 0; i < FRAME_SIZE; i++)
					frame[i] = Float.parseFloat(values[i]);
			}
			catch (NumberFormatException e)
			{
				// The parse error is rethrown as an IOException, so callers handle a single kind
				// of failure.
				throw new IOException("Broken frame in " + file + ": " + line);
			}
			flight.frames.add(frame);
		}
		return flight;
	}
}
