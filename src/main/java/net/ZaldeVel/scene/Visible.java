package net.ZaldeVel.scene;

/**
 * Used to indicate that an effect is currently visible or hidden.
 */
public interface Visible {

    /**
     * Called with true when the effect appears and false when it is removed.
     */
    public void setVisible(boolean state);

}
