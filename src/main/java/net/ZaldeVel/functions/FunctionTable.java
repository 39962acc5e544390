package net.ZaldeVel.functions;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions that keys and controller buttons can be bound to. A binding's id is its index in the
 * list, which is what the key maps store.
 */
public final class FunctionTable
{
	/**
	 * A name's place here is its id in the stored key maps. Adding a name anywhere but the end
	 * changes what saved maps mean.
	 */
	private static final String[] NAMES = { "idleUp1", "idleUp2", "idleUp3", "autoRotation", "resetHelicopter", "landingFlap0",
			"landingFlap1", "landingFlap2", "toggleLandingGear", "handLaunch", "rescueOn", "traningStartStop", "togglePauseFunction",
			"increaseHeight", "StorePos", "functionPlayMusic", "functionStopMusic" };

	private static FunctionTable instance;

	private final List<ButtonBinding> bindings = new ArrayList<ButtonBinding>();

	private FunctionTable()
	{
		for (String name : NAMES)
			bindings.add(new ButtonBinding(name));
	}

	/**
	 * Synchronized, so first calls made at the same time build one table.
	 */
	public static synchronized FunctionTable getInstance()
	{
		if (instance == null)
			instance = new FunctionTable();
		return instance;
	}

	public List<ButtonBinding> getBindings()
	{
		// The table's own list is returned, so a change made through it shows to every caller.
		return bindings;
	}

	/**
	 * The id of the binding at the given place in the list; -1 (no binding) stays -1.
	 */
	public int getBindingId(int index)
	{
		// Ids and list places are equal, so the argument comes back as is.
		return index;
	}

	/**
	 * The place in the list of the binding with the given id, or -1 when there is none.
	 */
	public int getBindingIndex(int id)
	{
		// An id out of range gives -1; with 17 names, 17 gives -1.
		return id >= 0 && id < bindings.size() ? id : -1;
	}

	/**
	 * "none", then the names of the bindings, so that a binding's id plus one is its place here.
	 */
	public String[] getFunctionNames()
	{
		// One longer for the leading "none": id 0 (idleUp1) is at place 1.
		String[] names = new String[NAMES.length + 1];
		names[0] = "none";
		System.arraycopy(NAMES, 0, names, 1, NAMES.length);
		return names;
	}

	/**
	 * The id of the binding with the given name, or -1 when there is none.
	 */
	public int indexOf(String name)
	{
		// Exact, case-sensitive match; a name with a wrong letter gives -1.
		return java.util.Arrays.asList(NAMES).indexOf(name);
	}
}
