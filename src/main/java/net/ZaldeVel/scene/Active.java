package net.ZaldeVel.scene;

/**
 * Used to indicate that an effect is currently active or non-active.
 */
public interface Active {

    /**
     * Called with true when an effect starts and false when it stops.
     */
    public void setActive(boolean state);

}
