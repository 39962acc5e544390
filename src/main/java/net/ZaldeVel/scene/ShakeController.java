/*
 * Runs a screen-shake effect whose intensity follows the vibration of a tracked plane. The static
 * requests set counters or flags, and update applies them once per frame. It creates the effect
 * and attaches it to the GUI node when the start countdown ends, applies a fade, and on a stop
 * detaches the effect and removes it from the effect manager. After that it feeds in the plane's
 * vibration and steps the effect. The Active listener is told true while a start counts down and
 * false when a stop is handled. The effect state is static and shared through the single instance
 * from getInstance.
 */
package net.ZaldeVel.scene;

import net.ZaldeVel.world.ModelPart;
import net.ZaldeVel.effect.ShakeEffect;
import net.ZaldeVel.effect.EffectManager;
import net.ZaldeVel.effect.Effect;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.sound.Plane;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.model.EntityEvent;
import net.ZaldeVel.control.EventListener;

public final class ShakeController extends Tickable implements Effect,
        EventListener {

    /**
     * Receiver of the active and inactive notices sent from update. It may be null.
     */
    public void setListener(Active active) {
        listener = active;
    }

    /**
     * The one shake effect that exists, or null. It is static so that isActive can report it
     * without the instance.
     */
    private static ShakeEffect activeEffect = null;
    /**
     * Counts the update calls left before the effect is created. Zero means no start is pending.
     */
    private static int delayFrames = 0;
    private static boolean started = false;
    private static boolean stopRequested = false;
    private static float speed = 0f;
    private static int fadeFrames = 0;
    private UiScale owner;
    private static ShakeController instance = null;
    private Active listener = null;
    private float scaleX;
    private float scaleY;
    /**
     * Plane whose vibration drives the intensity. handleEvent sets it.
     */
    private Plane target = null;

    private ShakeController() {

    }

    public void setOwner(UiScale owner, float scaleX, float scaleY) {
        this.owner = owner;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ShakeController getInstance() {
        if (instance == null) {
            instance = new ShakeController();
        }
        return instance;
    }

    @Override
    public void update(long timeNanoseconds, long deltaNanoseconds) {

        // The listener call sits outside the zero test, so it fires on every update of the
        // countdown. That is ten times after startDelayed and once after requestStart.
        if (delayFrames > 0) {
            delayFrames = delayFrames - 1;
            if (delayFrames == 0) {
                // A start while an effect exists does not build a second one.
                if (activeEffect == null) {

                    activeEffect = new ShakeEffect(owner, this);
                    EntityEvent e = new EntityEvent(activeEffect.getNode(), owner.getGame().getGuiNode());
                    owner.getGame().attach(e);
                }
            }
            if (listener != null) {
                listener.setActive(true);
            }
        }
        // triggerFade's 5 sets full fade on the fifth update, and only if an effect exists then.
        if (fadeFrames > 0) {
            fadeFrames = fadeFrames - 1;
            if (fadeFrames == 0) {
                if (activeEffect != null) {
                    activeEffect.setFade(1f);
                }
            }

        }

        // A stop is handled even when no effect exists. The flag is cleared and the listener is
        // told false, so a stale stop cannot remove a later effect.
        if (stopRequested) {

            if (activeEffect != null) {
                EntityEvent e = new EntityEvent(activeEffect.getNode(), owner.getGame().getGuiNode());
                owner.getGame().detach(e);
                EffectManager.getInstance().remove(activeEffect);
                activeEffect = null;
            }
            stopRequested = false;
            if (listener != null) {
                listener.setActive(false);
            }
        }

        if (activeEffect != null) {
            // Intensity is copied from the plane on every frame before the effect's own update.
            // Without a target, setIntensity is not called.
            if (target != null) {
                activeEffect.setIntensity(target.getVibration());
            }

        }

        if (activeEffect != null) {
            activeEffect.update(timeNanoseconds, deltaNanoseconds);
        }

    }

    /**
     * Only raises the flag. The removal happens in the next update.
     */
    public static void requestStop() {
        stopRequested = true;
    }

    /**
     * Schedules creation for the next update call.
     */
    public static void requestStart() {
        delayFrames = 1;
    }

    /**
     * Schedules creation for the tenth update call from now.
     */
    public static void startDelayed(int framesToDelay) {
        delayFrames = 10;
    }

    /**
     * Schedules a full fade five update calls from now.
     */
    public static void triggerFade() {
        fadeFrames = 5;
    }

    @Override
    public void reset() {

    }

    /**
     * True from the update that creates the effect until the update that handles a stop.
     */
    public static boolean isActive() {
        if (activeEffect != null) {

            return true;
        }
        return false;
    }

    @Override
    public void setScaleX(float scale) {
        this.scaleX = scale;

    }

    @Override
    public void setScaleY(float scale) {
        this.scaleY = scale;

    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    /**
     * Code 1 first clears the target. Then any event whose model part is a Plane becomes the
     * target, whatever the code. So code 1 with a Plane still tracks that plane, and another code
     * with a non-Plane keeps the previous target.
     */
    @Override
    public void handleEvent(AircraftModel event, int code) {

        if (code == 1) {
            this.target = null;
        }
        ModelPart object = null;
        if (event != null && (object = event.getModelPart()) != null && object instanceof Plane) {
            this.target = (Plane) object;

        }

    }
}
