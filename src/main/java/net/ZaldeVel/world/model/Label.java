package net.ZaldeVel.world.model;

/**
 * A label placed in a sky (SkyDome.addListener).
 */
public class Label
{
}
