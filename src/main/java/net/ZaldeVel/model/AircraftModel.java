package net.ZaldeVel.model;

/**
 * The aircraft the simulation flies. So far it holds what the content picker reads: the model file
 * it was loaded from.
 */
public final class AircraftModel
{
	private final String fileName;

	public AircraftModel(String fileName)
	{
		this.fileName = fileName;
	}

	public String getFileName()
	{
		return fileName;
	}
}
