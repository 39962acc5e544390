package net.ZaldeVel.model;

import java.util.Vector;

import net.ZaldeVel.world.ModelPart;

/**
 * An aircraft to take out of the frame loop together with its entities (UpdateLoop.unregister).
 */
public class RemoveEventA extends AircraftModel
{
	private final Vector entities;

	public RemoveEventA(String fileName, ModelPart modelPart, Vector entities)
	{
		super(fileName, modelPart);
		// Held as given; the constructor does not copy the vector.
		this.entities = entities;
	}

	public Vector getEntities()
	{
		return entities;
	}
}
