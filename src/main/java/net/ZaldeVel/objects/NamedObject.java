package net.ZaldeVel.objects;

/**
 * An object placed in a sky under a name (SkyDome.addObject).
 */
public interface NamedObject
{
}
