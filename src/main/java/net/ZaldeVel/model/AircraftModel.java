package net.ZaldeVel.model;

import net.ZaldeVel.radio.Setup;
import net.ZaldeVel.world.ModelPart;

/**
 * The aircraft the simulation flies: the model file it was loaded from and the part of the world
 * that moves it.
 */
public class AircraftModel
{
	private final String fileName;

	private final ModelPart modelPart;

	public AircraftModel(String fileName, ModelPart modelPart)
	{
		this.fileName = fileName;
		this.modelPart = modelPart;
	}

	public String getFileName()
	{
		return fileName;
	}

	public ModelPart getModelPart()
	{
		return modelPart;
	}

	private Setup setup;

	/**
	 * The aircraft's setup, read from its file when first asked for.
	 */
	public Setup getSetup()
	{
		// The Setup is made from the file name on the first call and reused afterwards.
		if (setup == null)
			setup = new Setup(fileName);
		return setup;
	}
}
