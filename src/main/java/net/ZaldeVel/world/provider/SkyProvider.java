package net.ZaldeVel.world.provider;

/**
 * Where a sky came from (SkyDome.setProvider).
 */
public interface SkyProvider
{
}
