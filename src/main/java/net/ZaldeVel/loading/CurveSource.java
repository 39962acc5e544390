package net.ZaldeVel.loading;

/**
 * Opener of a content picker: gets the chosen entry's file, its type and the catalog's folder.
 */
public interface CurveSource
{
	void load(String path, String type, String directory);
}
